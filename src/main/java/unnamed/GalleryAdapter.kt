/*
 * Adapts a list of ListItem rows for a selectable RecyclerView. Binding is handed per row to
 * FileItemBinder, which reads the display settings held in this adapter's fields, and taps go
 * straight to itemClick with the row's item. The overrides at the end drive the selection support
 * from SelectableListAdapter; they skip section titles and key each row by the hash of its path.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import destiny.locker.calculator.hidevideo.photovault.R

/**
 * The rows of the file manager: folders and files with icon or thumbnail, item count or size, and
 * date, bound by FileItemBinder. A tap hands the row's item to itemClick.
 */
class GalleryAdapter(
    activity: BaseActivity,
    @JvmField var items: ArrayList<ListItem>,
    @JvmField val listener: FileBrowserListener?,
    recyclerView: RecyclerView,
    @JvmField val isPickMultipleIntent: Boolean,
    itemClick: (Any) -> Unit
) : SelectableListAdapter(activity, recyclerView, itemClick) {
    @JvmField val selectedKeys: LinkedHashSet<Int> = selectedIds
    /**
     * The !! makes construction fail if either the folder or the file drawable cannot be loaded.
     */
    @JvmField val folderDrawable: Drawable = ContextCompat.getDrawable(activity, R.drawable.d_notes_ic_folder)!!
    @JvmField val fileDrawable: Drawable = ContextCompat.getDrawable(activity, R.drawable.d_notes_ic_file)!!
    @JvmField val fileDrawables = HashMap<String, Drawable>()
    @JvmField var highlightText = ""
    @JvmField val textColor: Int = prefs.textColor
    @JvmField val contrastColor: Int = Color.WHITE
    /**
     * 16 scaled pixels turned into pixels, e.g. 32f at a scaled density of 2.0.
     */
    @JvmField val fontSize: Float = 16 * activity.resources.displayMetrics.scaledDensity
    @JvmField val alwaysShowNames = true
    @JvmField val showNames = true
    @JvmField val dateFormat: String = prefs.dateFormat
    @JvmField val timeFormat: String = if (DateFormat.is24HourFormat(activity)) "HH:mm" else "hh:mm a"
    @JvmField val useDocumentUris = false
    /**
     * The path prefix is the partition under /storage, e.g. a partition "1A2B-3C4D" gives
     * "/storage/1A2B-3C4D".
     */
    @JvmField val storageConfig = StorageConfig(prefs.otgTreeUri, prefs.otgPartition, "/storage/" + prefs.otgPartition)

    /** The document tree of a removable (OTG) volume. */
    class StorageConfig(val treeUri: String, val partition: String, val pathPrefix: String)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(activity).inflate(R.layout.item_file_dir, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        FileItemBinder(this, item, holder).invoke(holder.itemView, position)
        // The listener holds the item itself, not the position, so a tap reports the row as it was
        // bound.
        holder.itemView.setOnClickListener { itemClick(item) }
    }

    /** Lists again with the current items. */
    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Section titles cannot be selected: 10 items with 2 titles give 8.
     */
    override val selectableCount: Int
        get() = items.count { !it.isSectionTitle }

    override fun getSelectableIds(): ArrayList<Group> = ArrayList(items.filter { !it.isSectionTitle })

    /**
     * Null when the position is out of range or the item has no path.
     */
    override fun getSelectionId(position: Int): Int? = items.getOrNull(position)?.path?.hashCode()

    override fun onActionModeClick(itemId: Int) {
    }

    override fun onActionModeCreate() {
    }

    override fun onActionModeDestroy() {
    }

    override fun onActionModePrepare(menu: Menu) {
    }
}
