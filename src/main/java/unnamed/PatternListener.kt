package unnamed

import android.content.Intent
import android.app.Activity
import androidx.core.content.ContextCompat
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockPatternActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.services.LockService

/**
 * Handles a finished pattern on AppLockPatternActivity. With no stored pattern the first drawing
 * is kept and has to be drawn again; a pattern that differs shows the error, one that matches is
 * stored as the app-lock secret (pattern mode) and opens the app list, unlocks the locked app or
 * returns to the settings.
 */
class PatternListener(val activity: AppLockPatternActivity) : PatternLockViewListener {

    override fun onStarted() {}

    override fun onProgress(progressPattern: List<PatternLockView.Dot>) {}

    override fun onComplete(pattern: List<PatternLockView.Dot>) {
        // The pattern as a string, which is the form both compared and stored.
        val drawn = PatternLockUtils.patternToString(activity.patternLockView, pattern)
        // An empty password means this is the first drawing; the same field then holds the pattern
        // to confirm.
        if (activity.password.isEmpty()) {
            // First drawing: remember it and ask for it again
            activity.password = drawn
            activity.app_lock_line?.isSelected = true
            activity.stepTwoImage?.isSelected = true
            activity.descText?.text = activity.getString(R.string.app_lock_pattern_second_step_desc)
            activity.descText?.setTextColor(ContextCompat.getColor(activity, R.color.colorTitle))
            // Cleared so the confirming drawing starts on an empty grid.
            activity.patternLockView?.clearPattern()
        } else if (activity.password != drawn) {
            activity.descText?.text = activity.getString(R.string.app_lock_pattern_error)
            activity.descText?.setTextColor(ContextCompat.getColor(activity, R.color.colorRed))
            // The kept first drawing is unchanged, so the next attempt is checked against it
            // again.
            activity.patternLockView?.setViewMode(PatternLockView.PatternViewMode.WRONG)
            // descText must be non-null here, or the !! throws.
            activity.showErrorFeedback(activity.descText!!)
        } else {
            // pin=false marks pattern mode; commit writes synchronously, so the new secret is
            // readable at once.
            activity.preferencesEditor?.putString("app_lock_password", drawn)
            activity.preferencesEditor?.putBoolean("pin", false)
            activity.preferencesEditor?.commit()
            // setupMode is checked first, so it wins when fromLock is also set.
            if (activity.setupMode) {
                activity.startActivity(Intent(activity, AppLockActivity::class.java))
                activity.finish()
            } else if (activity.fromLock) {
                InterstitialAdManager.adShowing = false
                // The locked app's package is marked unlocked, then finishAffinity closes this
                // task's activities.
                LockService.unlockedPackage = activity.intent.getStringExtra("lock_package_name")
                activity.finishAffinity()
            } else {
                // RESULT_OK tells the calling settings screen that the new pattern was saved.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    override fun onCleared() {}
}
