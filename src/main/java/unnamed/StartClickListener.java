/*
 * Turns the first-launch start tap into one Dexter request for storage read, storage write and
 * camera permission, then acts on the combined report. Only when all three are granted does it
 * open the splash and finish this screen. A permanent refusal of any one shows a dialog whose
 * button is handled by OpenSettingsClickListener. Any other refusal leaves the screen as it is, so
 * the user can tap again.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FirstTimeActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SpleshActivity;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The start button of the first launch: asks for storage and camera permission. With all granted
 * the splash opens; when one is refused for good, a dialog leads to the app's system settings.
 */
public final class StartClickListener implements View.OnClickListener {
    public final FirstTimeActivity activity;

    public StartClickListener(FirstTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dexter.withContext(this.activity)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            activity.startActivity(new Intent(activity, SpleshActivity.class));
                            // Finishing keeps the first-launch screen off the back stack behind
                            // the splash.
                            activity.finish();
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request goes on without any explanation being shown first.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /** Tells why the permissions are needed; its button opens the app's settings page. */
    public final void showSettingsDialog() {
        // The holder is filled with the dialog before the button's listener is made, so that
        // listener reaches this same dialog through it.
        Ref.ObjectRef<Dialog> dialogHolder = new Ref.ObjectRef<>();
        Dialog dialog = new Dialog(this.activity);
        dialogHolder.element = dialog;
        dialog.setContentView(R.layout.dialog_permission);
        // Not cancelable, so back or a tap outside can't close it; the settings button is the only
        // way out that this code sets up.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window lets the layout's own background and shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView settingsButton = dialog.findViewById(R.id.txt_go_settings);
        settingsButton.setOnClickListener(new OpenSettingsClickListener(this.activity, dialogHolder));
        dialog.show();
    }
}
