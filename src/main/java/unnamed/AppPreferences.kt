/*
 * Reads and writes app settings in one private SharedPreferences file named "Prefs", using
 * resource values as defaults when a key is absent. Each getter reads from prefs on every call, so
 * a written value shows on the next read, and the setters write with apply(). Some settings are
 * kept per folder: the key is a prefix plus the lowercased path, and it falls back to a global key
 * before the resource default. The date format getter builds its default from the device's locale
 * pattern.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateFormat
import destiny.locker.calculator.hidevideo.photovault.R
import java.text.SimpleDateFormat

open class AppPreferences(val context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

    companion object {

        val APP_ICON_COLOR = "app_icon_color"
        val BACKGROUND_COLOR = "background_color"
        val PRIMARY_COLOR = "primary_color_2"
        val ACCENT_COLOR = "accent_color"
        val TEXT_COLOR = "text_color"
        val DIRECTORY_SORT_ORDER = "sort_folder_"
        val DATE_FORMAT = "date_format"
        val INTERNAL_STORAGE_PATH = "internal_storage_path"
        val OTG_PARTITION = "otg_partition_2"
        val OTG_TREE_URI = "otg_tree_uri_2"
        val OTG_REAL_PATH = "otg_real_path_2"

    }

    /**
     * The per-folder order wins, then the global "sort_order", then R.integer.default_sorting. For
     * example, "/DCIM" reads "sort_folder_/dcim", so paths that differ only in case share one
     * order.
     */
    fun getFolderSortOrder(path: String): Int {
        val order =  prefs.getInt("sort_order", context.resources.getInteger(R.integer.default_sorting))
        return prefs.getInt(DIRECTORY_SORT_ORDER + path.lowercase(), order);
    }

    val dateFormat: String
        get() {

            val format: String
            val appSpecificFormat = DateFormat.getDateFormat(context) as SimpleDateFormat
            format = appSpecificFormat.toLocalizedPattern()
            // Lowercasing and dropping spaces folds locale patterns onto the keys below. For
            // example, "MM/dd/y" becomes "mm/dd/y" and picks "MM/dd/yyyy", while any pattern not
            // listed gets "dd.MM.yyyy".
            val formattedString = format.lowercase().replace(" ", "")
            val default = when (formattedString) {
                "y-mm-dd" -> "yyyy-MM-dd"
                "dmmmmy" -> "d MMMM yyyy"
                "mm/dd/y" -> "MM/dd/yyyy"
                "mm-dd-y" -> "MM-dd-yyyy"
                "mmmmdy" -> "MMMM d yyyy"
                "dd/mm/y" -> "dd/MM/yyyy"
                "dd-mm-y" -> "dd-MM-yyyy"
                else -> "dd.MM.yyyy"
            }

            // A format saved under DATE_FORMAT always overrides the derived default.
            return prefs.getString(DATE_FORMAT, default)!!
        }

    var appIconColor: Int
        get() = prefs.getInt(APP_ICON_COLOR, context.resources.getColor(R.color.color_primary))
        set(color) {
            val newColor = color
            // The flag records whether the icon differs from color_primary, so setting
            // color_primary again clears it.
            val isModified = newColor != context.resources.getColor(R.color.color_primary)
            prefs.edit().putBoolean("is_using_modified_app_icon", isModified).apply()
            ViewUtils.putIntPref(prefs, APP_ICON_COLOR, newColor)
        }

    /**
     * The device default from StorageUtils is used only when the key is absent; a stored value,
     * even an empty one, is returned as it is.
     */
    val internalStoragePath: String
        get() = prefs.getString(INTERNAL_STORAGE_PATH, if (prefs.contains(INTERNAL_STORAGE_PATH)) "" else StorageUtils.defaultInternalPath(context))!!

    var otgPartition: String
        get() = prefs.getString(OTG_PARTITION, "")!!
        set(partition) = prefs.edit().putString(OTG_PARTITION, partition).apply()

    var otgRealPath: String
        get() = prefs.getString(OTG_REAL_PATH, "")!!
        set(path) = prefs.edit().putString(OTG_REAL_PATH, path).apply()

    val otgTreeUri: String
        get() = prefs.getString(OTG_TREE_URI, "")!!

    val backgroundColor: Int
        get() = prefs.getInt(BACKGROUND_COLOR, context.resources.getColor(R.color.default_background_color))

    val primaryColor: Int
        get() = prefs.getInt(PRIMARY_COLOR, context.resources.getColor(R.color.color_primary))

    val accentColor: Int
        get() = prefs.getInt(ACCENT_COLOR, context.resources.getColor(R.color.color_primary))

    val textColor: Int
        get() = prefs.getInt(TEXT_COLOR, context.resources.getColor(R.color.default_text_color))

    /** The folder the file manager opens first. */
    val defaultPath: String
        get() = prefs.getString("home_folder", internalStoragePath)!!

    /** A folder that is opened as given, without falling back to its parent or the storage root. */
    val startPath: String
        get() = prefs.getString("start_path", "")!!

    /** The stored view type of a folder: 1 grid, 2 list (the default). */
    fun displayModeFor(path: String): Int =
        prefs.getInt("view_type_folder_" + path.lowercase(), prefs.getInt("view_type", 2))

    /** Space between list items, in pixels. */
    val itemSpacing: Int
        get() = prefs.getInt("thumbnail_spacing", 1)
}
