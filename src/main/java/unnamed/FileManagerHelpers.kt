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
    // Any failure of the query, such as a missing permission or an unknown column, gives null, the
    // same as no row.
    return try {
        // use closes the cursor. A null cursor or an empty result also gives null.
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

/**
 * Fallback banner of the file manager: opens the default link behind tiktik_bannr. [source] tells
 * which branch showed it ("OurApps": empty house-ad list, "instagram": none); both open the same link.
 */
fun Activity.initLink(source: String) {
    try {
        // startActivity throws when no app handles ACTION_VIEW for the link; the catch turns the
        // tap into a no-op.
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(InterstitialAdManager.bannerAdLink)))
    } catch (ignore: Exception) {
    }
}

/** House-ad banner of the file manager: opens the link of the house ad shown at [index]. */
fun Activity.initRandomLinkOpen(index: Int) {
    try {
        // An index outside adDisplayListeners throws here too and is swallowed, so the tap does
        // nothing.
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(InterstitialAdManager.adDisplayListeners[index].link)))
    } catch (ignore: Exception) {
    }
}
