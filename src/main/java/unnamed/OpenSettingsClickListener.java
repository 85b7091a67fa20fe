/*
 * On click, opens the system app details settings screen for this app's package from the given
 * FirstTimeActivity, then dismisses the Dialog held in dialogHolder.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FirstTimeActivity;

import java.util.Objects;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final FirstTimeActivity activity;
    public final Ref.ObjectRef dialogHolder;

    @Override
    public final void onClick(View view) {
        FirstTimeActivity activity = this.activity;
        int state = FirstTimeActivity.requestState;
        Objects.requireNonNull(activity);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Because it uses startActivityForResult, the activity receives request code 101 in
        // onActivityResult when the settings screen returns. The dialog is dismissed right after
        // launch, not on return.
        activity.startActivityForResult(intent, 101);
        ((Dialog) dialogHolder.element).dismiss();
    }

    public OpenSettingsClickListener(FirstTimeActivity activity, Ref.ObjectRef dialogHolder) {
        this.activity = activity;
        this.dialogHolder = dialogHolder;
    }
}
