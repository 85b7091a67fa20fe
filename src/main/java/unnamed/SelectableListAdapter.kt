/*
 * Base for RecyclerView adapters that let the user select items under an ActionMode. Subclasses
 * supply the items as Group objects, a selection id per position, the selectable count and the
 * menu handlers. toggleSelection keeps selectedIds and row redraws in step, and
 * updateSelectionCount writes "selected / total" to selectionCountView. The shared callback
 * forwards ActionMode events to the abstract hooks. Emptying the selection finishes the action
 * mode, and destroying the action mode clears the selection.
 */
package unnamed

import android.content.res.Resources
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import destiny.locker.calculator.hidevideo.photovault.R
import kotlin.math.min

abstract class SelectableListAdapter(
    @JvmField val activity: BaseActivity,
    recyclerView: RecyclerView,
    val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<SelectableListAdapter.ItemHolder>() {
    open val prefs: AppPreferences = appConfig(activity)
    open val resources: Resources = activity.resources
    @JvmField val primaryColor = prefs.primaryColor
    val columnCount = getColumnCount(activity)
    val itemWidth = getItemWidth(columnCount)
    open var itemSpacing = prefs.itemSpacing
    val backgroundColor = prefs.backgroundColor
    open var actionMode: ActionMode? = null
    /**
     * A LinkedHashSet keeps the ids unique and in the order they were selected.
     */
    open var selectedIds = LinkedHashSet<Int>()
    var selectionCountView: TextView? = null

    open var actionModeCallback: ActionModeCallback = object : ActionModeCallback() {
        override fun onDestroyActionMode(actionMode: ActionMode) {
            isSelectable = false
            // Loops over a copy because toggleSelection removes ids from selectedIds during the
            // loop. Positions are found by matching each id against the hash code of a Group's
            // absolutePath, so rows are redrawn only when getSelectionId returns those hash codes.
            // selectedIds is cleared below in every case.
            val removeSelectedIds = HashSet(selectedIds)
            removeSelectedIds.forEach {
                val position = getSelectableIds().indexOfFirst { id -> id.absolutePath.hashCode() == it }
                if (position != -1) {
                    // Called with notify false so that the count is refreshed only once, after the
                    // loop.
                    toggleSelection(false, position, false)
                }
            }
            updateSelectionCount()

            selectedIds.clear()
            selectionCountView?.text = ""
            this@SelectableListAdapter.actionMode = null
            onActionModeDestroy()
        }

        override fun onCreateActionMode(actionMode: ActionMode, menu: Menu?): Boolean {
            onActionModeCreate()
            return true
        }

        override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
            onActionModePrepare(menu)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            onActionModeClick(item.itemId)
            return true
        }
    }

    abstract val selectableCount: Int

    abstract fun onActionModeClick(itemId: Int)

    abstract fun getSelectableIds(): ArrayList<Group>

    abstract fun onActionModeCreate()

    abstract fun onActionModeDestroy()

    abstract fun onActionModePrepare(menu: Menu)

    fun finishActionMode() {
        actionMode?.finish()
    }

    /**
     * Selecting an ad entry is refused. Nothing changes for a position with no id, or when the
     * request matches the current state, such as selecting an id that is already selected.
     * Otherwise the row is redrawn, and if the set becomes empty the action mode is finished.
     */
    fun toggleSelection(selected: Boolean, pos: Int, notify: Boolean) {
        if (selected && getSelectableIds()[pos].isAdFile) {
            return
        }
        val id = getSelectionId(pos)
        if (id != null) {
            if ((selected && selectedIds.contains(id)) || (!selected && !selectedIds.contains(id))) {
                return
            }

            if (selected) {
                selectedIds.add(id)
            } else {
                selectedIds.remove(id)
            }

            notifyItemChanged(pos + 0)
            if (notify) {
                updateSelectionCount()
            }

            if (selectedIds.isEmpty()) {
                finishActionMode()
            }
        }
    }

    fun updateSelectionCount() {
        val cnt = selectableCount
        // The selected count is capped at selectableCount; for example, 5 ids with 3 selectable
        // shows "3 / 3".
        val selectedCnt = min(selectedIds.size, cnt)
        var curr = selectionCountView?.text
        val newTitle = "$selectedCnt / $cnt"
        // The title and the action menu are refreshed only when the text actually changes.
        if (curr != newTitle) {
            selectionCountView?.text = newTitle
            actionMode?.invalidate()
        }
    }

    abstract fun getSelectionId(position: Int): Int?

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val icon = view.findViewById<ImageView>(R.id.item_icon)
        @JvmField val sectionText = view.findViewById<TextView>(R.id.item_section)
        @JvmField val frame = view.findViewById<FrameLayout>(R.id.item_frame)
        @JvmField val nameText = view.findViewById<TextView>(R.id.item_name)
        @JvmField val detailsText = view.findViewById<TextView>(R.id.item_details)
        @JvmField val checkIcon = view.findViewById<ImageView>(R.id.item_check)
        @JvmField val dateText = view.findViewById<TextView>(R.id.item_date)
    }
}
