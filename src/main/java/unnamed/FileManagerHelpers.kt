package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The file manager's settings (store "Prefs").
 */
fun appConfig(context: Context): AppPreferences = AppPreferences(context)

/** The root of the internal shared storage, as the settings hold it. */
fun internalStoragePath(context: Context): String = appConfig(context).internalStoragePath

/** Whether the folder or file at path can be read. */
fun canAccess(activity: Activity, path: String): Boolean = File(path).canRead()

/**
 * The file-system path behind a content URI (its "_data" column), or null when the provider has
 * none.
 */
fun getRealPathFromURI(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
    return try {
        context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }
}

/** Columns of the file list: one row per entry. */
fun getColumnCount(activity: Activity): Int = 1

/** The width of one column on this screen. */
fun getItemWidth(columnCount: Int): Int =
    android.content.res.Resources.getSystem().displayMetrics.widthPixels / columnCount
