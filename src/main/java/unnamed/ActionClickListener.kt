/*
 * Each instance carries one fixed action code, and onClick branches on it, working directly on
 * RecyclerActivity's public fields. The selection lives in activity.selectedPaths as path strings.
 * showSelectionViews redraws the header, count and buttons from it and puts the adapter into
 * selection mode. A code outside 0 to 7 throws IllegalArgumentException on click.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.RecyclerActivity

/**
 * The buttons of the recycle bin; action picks the behaviour: 0 select everything and ask to delete
 * it permanently, 1 leave selection mode, 2 select all or none, 3 restore the selection, 4 ask to
 * delete the selection permanently, 5 selection mode, 6 grid or list, 7 back.
 */
class ActionClickListener(val action: Int, val activity: RecyclerActivity) : View.OnClickListener {

    private fun selectAll() {
        // A new list replaces the old one, so selecting all twice never duplicates paths.
        activity.selectedPaths = ArrayList()
        for (item in activity.mediaItems) {
            activity.selectedPaths.add(item!!.path.toString())
        }
        activity.deleteOptionImage?.setImageResource(R.drawable.ic_checked)
    }

    private fun showSelectionViews() {
        activity.deleteHeaderLayout?.visibility = View.VISIBLE
        activity.deleteViewsLayout?.visibility = View.VISIBLE
        activity.headerMainLayout?.visibility = View.INVISIBLE
        // Shown as selected over total, e.g. "4 / 12".
        activity.selectCountText?.text = "${activity.selectedPaths.size} / ${activity.mediaItems.size}"
        activity.updateSelectButtons()
        activity.adapter?.setSelected(true)
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // An empty bin has nothing to select, so the button does nothing.
                if (activity.mediaItems.size == 0) return
                selectAll()
                showSelectionViews()
                RecyclerActivity.showAttentionDialog(activity)
            }
            1 -> activity.exitSelectMode()
            2 -> {
                // Toggle: with 12 items and 12 selected, the selection is cleared; with 4
                // selected, everything is selected.
                if (activity.mediaItems.size > 0 && activity.selectedPaths.size == activity.mediaItems.size) {
                    activity.selectedPaths = ArrayList()
                    activity.deleteOptionImage?.setImageResource(R.drawable.ic_circle_unselected_track)
                } else {
                    selectAll()
                }
                showSelectionViews()
            }
            // Restore and permanent delete act only on a non-empty selection.
            3 -> if (activity.selectedPaths.size > 0) activity.RestoreTask(activity).execute()
            4 -> if (activity.selectedPaths.size > 0) RecyclerActivity.showAttentionDialog(activity)
            5 -> {
                if (activity.mediaItems.size == 0) return
                // selectedPaths is left as it is, so selection mode opens with any earlier
                // selection.
                activity.deleteOptionImage?.setImageResource(R.drawable.ic_circle_unselected_track)
                showSelectionViews()
            }
            6 -> {
                // recycler_layout 0 is a three-column grid and 1 a vertical list. With prefs null
                // the else branch runs and the grid is set.
                if (activity.prefs != null && activity.prefs!!.getInt("recycler_layout", 0) == 0) {
                    activity.prefsEditor?.putInt("recycler_layout", 1)?.apply()
                    activity.layoutMode = 1
                    activity.gridImage?.setImageResource(R.drawable.ic_list_show)
                    activity.recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                } else {
                    activity.prefsEditor?.putInt("recycler_layout", 0)?.apply()
                    activity.layoutMode = 0
                    activity.gridImage?.setImageResource(R.drawable.ic_grid_show)
                    activity.recyclerView?.layoutManager = GridLayoutManager(activity, 3)
                }
                // Replaces the adapter with one built for the new layoutMode over the same
                // mediaItems list.
                activity.adapter = MediaAdapter2(activity, activity.mediaItems as ArrayList<MediaItem2>, activity.screenWidth, activity.layoutMode, activity)
                activity.recyclerView?.adapter = activity.adapter
            }
            7 -> activity.onBackPressed()
            else -> throw IllegalArgumentException("action $action")
        }
    }
}
