package unnamed

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FileMangerActivity
import java.io.File

/**
 * Reads the entries of one folder (hidden dot-files left out), sorts them with the folder's sort
 * order and hands them to the callback.
 */
class ListFilesTask(
    val activity: FileMangerActivity,
    val path: String,
    val callback: (ArrayList<ListItem>) -> Unit
) : Runnable {
    override fun run() {
        val items = ArrayList<ListItem>()
        // listFiles returns null for a missing or unreadable folder, which yields an empty list.
        val files = File(path).listFiles() ?: arrayOf()
        for (file in files) {
            if (file.name.startsWith(".")) {
                continue
            }
            val isDirectory = file.isDirectory
            // A folder counts only its visible children, and counts 0 if it cannot be listed.
            // Files report 0 children; folders report size 0.
            val children = if (isDirectory) file.list()?.count { !it.startsWith(".") } ?: 0 else 0
            val size = if (isDirectory) 0L else file.length()
            items.add(ListItem(file.absolutePath, file.name, isDirectory, children, size, file.lastModified()))
        }
        // The ordering reads this shared static, so it is set for this path right before sort().
        FileDirItem.sortFlags = appConfig(activity).getFolderSortOrder(path)
        items.sort()
        callback(items)
    }
}
