package unnamed

import android.content.Context
import android.os.Environment

/**
 * Where the storage volumes are: the internal shared storage and the removable ones.
 */
object StorageUtils {
    @JvmStatic
    fun defaultInternalPath(context: Context): String =
        Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

    /** Whether path lies on a removable volume rather than the internal storage. */
    @JvmStatic
    fun isExternalStoragePath(context: Context, path: String): Boolean =
        context.getExternalFilesDirs(null).drop(1).filterNotNull().any {
            // Entry 0 is the internal storage, and unmounted volumes give null. The volume root is
            // the part before /Android/data/: /storage/ABCD-1234/Android/data/<pkg>/files gives
            // /storage/ABCD-1234.
            path.startsWith(it.absolutePath.substringBefore("/Android/data/"))
        }
}
