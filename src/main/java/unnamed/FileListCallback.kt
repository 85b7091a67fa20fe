package unnamed

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FileMangerActivity

/**
 * Receives the entries that ListFilesTask read and shows them on the main thread through
 * FileManagerRefreshTask; forceUpdate rebuilds the list even when the entries did not change.
 */
class FileListCallback(
    @JvmField val activity: FileMangerActivity,
    @JvmField val forceUpdate: Boolean
) : (ArrayList<ListItem>) -> Unit {
    override fun invoke(items: ArrayList<ListItem>) {
        // Views may only be touched on the main thread, so the list is handed over through
        // runOnUiThread, whatever thread calls invoke.
        activity.runOnUiThread(FileManagerRefreshTask(this, items))
    }
}
