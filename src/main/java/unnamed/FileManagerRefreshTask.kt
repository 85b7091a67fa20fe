/*
 * Refreshes the file list shown by owner.activity. It redraws the options menu and posts a
 * FileListRefresher with the given items to the UI thread. If the activity's displayMode no longer
 * matches the mode appConfig stores for currentPath, it resets the grid to one column, drops the
 * adapter and posts a second, forced refresh of the activity's current items.
 */
package unnamed

import com.simplemobiletools.commons.views.MyGridLayoutManager
import unnamed.FileListCallback as RefreshOwner

class FileManagerRefreshTask(val owner: RefreshOwner, val items: ArrayList<ListItem>?) : Runnable{
    override fun run() {
        owner.activity.invalidateOptionsMenu()
        val activity = owner.activity
        // items must be non-null here, because the !! throws otherwise.
        activity.runOnUiThread(FileListRefresher(activity, activity, owner.forceUpdate, items!!))
        if (owner.activity.displayMode != appConfig(owner.activity).displayModeFor(owner.activity.currentPath)) {
            val currentActivity = owner.activity
            (currentActivity.recyclerView?.layoutManager as? MyGridLayoutManager)?.setSpanCount(1)
            currentActivity.recyclerView?.adapter = null
            currentActivity.runOnUiThread(FileListRefresher(currentActivity, currentActivity, true, currentActivity.items))
        }

    }

}
