/*
 * Walks the user through two system permissions in a bottom sheet that cannot be cancelled: first
 * drawing over other apps, then usage access. The confirm button opens the settings screen for
 * whichever step is pending. Both launches use request code 1, so onActivityResult runs after
 * either one and checks the permissions again. overlayGranted is the state shared by the click
 * handler and that callback: it becomes true once overlay permission is seen without usage access,
 * which marks step one done and points the button at the usage-access screen. When both are
 * granted, the sheet dismisses itself.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import destiny.locker.calculator.hidevideo.photovault.R

class AppLockPermissionDialog : BaseBottomSheetFragment() {
    // The host screen, so that a sheet the system recreates finds it too.
    val activity: BaseActivity
        get() = requireActivity() as BaseActivity
    /**
     * Set only in onActivityResult; the confirm button reads it to decide which settings screen to
     * open.
     */
    var overlayGranted = false
    var stepOneIcon: ImageView? = null
    var stepTwoIcon: ImageView? = null
    var divider: View? = null
    var confirmButton: TextView? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Below API 23, or while overlay permission is still missing, nothing changes and the
        // sheet stays on step one.
        if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(activity)) {
            var isUsagePermission = false
            try {
                val applicationInfo =
                    context!!.packageManager.getApplicationInfo(
                        context!!.packageName,
                        0
                    )

                val appOpsManager = context!!.getSystemService("appops") as AppOpsManager
                appOpsManager.checkOpNoThrow(
                    "android:get_usage_stats",
                    applicationInfo.uid,
                    applicationInfo.packageName
                )
                // AppOpsManager returns 0 (MODE_ALLOWED) only when usage access is granted; any
                // other mode, or an exception above, leaves this false.
                isUsagePermission =
                    appOpsManager.checkOpNoThrow(
                        "android:get_usage_stats",
                        applicationInfo.uid,
                        applicationInfo.packageName
                    ) == 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isUsagePermission) {
                dismiss()
            } else {
                // Overlay is granted but usage access is not yet, so the UI moves on to step two
                // instead of closing.
                overlayGranted = true
                stepOneIcon?.setImageResource(R.drawable.ic_app_lock_permission_done)
                divider?.setSelected(true)
                stepTwoIcon?.setSelected(true)
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return View.inflate(context, R.layout.dialog_app_lock_permission_v23, viewGroup)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Both flags are set so that back presses and outside taps cannot close the sheet; it
        // closes only through dismiss() once both permissions are in place.
        isCancelable = false
        dialog?.setCancelable(false)
        stepOneIcon = view.findViewById(R.id.app_lock_step_one)
        confirmButton = view.findViewById(R.id.btn_confirm)
        divider = view.findViewById(R.id.app_lock_line)
        stepTwoIcon = view.findViewById(R.id.app_lock_step_two)
        confirmButton?.setOnClickListener {
            if (overlayGranted) {
                try {
                    startActivityForResult(
                        Intent("android.settings.USAGE_ACCESS_SETTINGS"),
                        1
                    )
                } catch (e: Exception) {
                }
            } else {
                val intent = Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + activity.packageName)
                )
                try {
                    startActivityForResult(intent, 1)
                } catch (e: Exception) {
                }
            }
        }
    }
}
