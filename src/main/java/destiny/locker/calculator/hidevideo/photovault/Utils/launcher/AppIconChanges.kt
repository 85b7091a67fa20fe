package destiny.locker.calculator.hidevideo.photovault.Utils.launcher

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager

/**
 * Switches the launcher icon: the manifest has nine launcher aliases of FirstTimeActivity, Logo1
 * to Logo9, each with its own icon; the chosen one is enabled and the other eight disabled.
 */
object AppIconChanges {
    const val ALIAS_PREFIX = "destiny.locker.calculator.hidevideo.photovault.Utils.launcher.Logo"

    fun appiconChnage(name: String, ctx: Activity) {
        val packageManager = ctx.packageManager
        for (number in 1..9) {
            val alias = "Logo$number"
            // A name that is none of Logo1 to Logo9 leaves all nine aliases disabled.
            val state = if (alias == name) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            }
            val component = ComponentName(ctx, ALIAS_PREFIX + number)
            // Only aliases whose state differs are written, so choosing the current icon again
            // changes nothing.
            if (packageManager.getComponentEnabledSetting(component) != state) {
                // DONT_KILL_APP keeps the process running while the launcher entries change.
                packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
            }
        }
    }
}
