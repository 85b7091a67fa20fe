package unnamed

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FileMangerActivity

/**
 * First work of the file manager: stores the internal storage root once, so the config and the
 * breadcrumbs have a root to start from.
 */
class StartupTask(val activity: FileMangerActivity) : Runnable {
    override fun run() {
        val config = appConfig(activity)
        // Only written when absent, so a root stored earlier is never replaced here.
        if (!config.prefs.contains(AppPreferences.INTERNAL_STORAGE_PATH)) {
            config.prefs.edit()
                .putString(AppPreferences.INTERNAL_STORAGE_PATH, StorageUtils.defaultInternalPath(activity))
                .apply()
        }
    }
}
