package unnamed

import android.graphics.drawable.Drawable

/**
 * One launchable app in the app-lock lists: its icon, label, package name and a short description.
 */
class AppItem {
    /**
     * The icon may stay null; the three strings default to empty, never null.
     */
    var icon: Drawable? = null
    var label: String = ""
    var packageName: String = ""
    var description: String = ""
}
