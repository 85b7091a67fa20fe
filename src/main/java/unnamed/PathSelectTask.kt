package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import java.io.File

/**
 * Picks a storage root to browse: the internal storage, each removable volume, and "/" when showRoot
 * is set. With a single choice and pickSingleOption it is taken at once, otherwise a list asks.
 */
class PathSelectTask(
    val activity: Activity,
    val currentPath: String,
    val showRoot: Boolean,
    val pickSingleOption: Boolean,
    val callback: (String) -> Unit
) {
    init {
        val roots = ArrayList<String>()
        roots.add(internalStoragePath(activity))
        // The first entry is primary storage, already added as internal; null entries are volumes
        // that are not available now.
        activity.getExternalFilesDirs(null).drop(1).filterNotNull().forEach {
            // For example, /storage/1234-5678/Android/data/pkg/files gives /storage/1234-5678.
            roots.add(it.absolutePath.substringBefore("/Android/data/"))
        }
        if (showRoot) {
            roots.add("/")
        }
        // Without pickSingleOption, even a lone choice is shown in the list.
        if (roots.size == 1 && pickSingleOption) {
            callback(roots[0])
        } else {
            val names = roots.map { if (it == "/") "/" else File(it).name }.toTypedArray()
            // "/" is skipped because every path starts with it; -1 leaves nothing checked when
            // currentPath is under no root.
            val checked = roots.indexOfFirst { it != "/" && currentPath.startsWith(it) }
            AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked) { dialog, which ->
                    dialog.dismiss()
                    callback(roots[which])
                }
                .show()
        }
    }
}
