package unnamed;

import android.content.Intent;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockPatternActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockPinActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockSettingActivity;

/**
 * Click handler of the unlock-type settings: 0 back, 1 switch to PIN, 2 switch to pattern, 3 change
 * the secret of the current type. The request code tells AppLockSettingActivity which dialog to
 * show: 10 PIN to PIN, 20 pattern to pattern, 30 and 40 a change of type.
 */
public final class LockSettingClickListener implements View.OnClickListener {
    public final int index;
    public final AppLockSettingActivity activity;

    public LockSettingClickListener(int index, AppLockSettingActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The "pin" preference defaults to true, so an unset preference counts as PIN.
        boolean isPin = activity.prefs.getBoolean("pin", true);
        switch (index) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Choosing the type already in use does nothing; case 2 behaves the same for
                // pattern.
                if (!isPin) {
                    // Request code 30 means a change from pattern to PIN.
                    activity.startActivityForResult(new Intent(activity, AppLockPinActivity.class)
                            .putExtra("resetpassword", true), 30);
                }
                return;
            case 2:
                if (isPin) {
                    // Request code 40 means a change from PIN to pattern.
                    activity.startActivityForResult(new Intent(activity, AppLockPatternActivity.class)
                            .putExtra("resetpassword", true), 40);
                }
                return;
            case 3:
                if (isPin) {
                    // Codes 10 and 20 keep the current type and change only the secret.
                    activity.startActivityForResult(new Intent(activity, AppLockPinActivity.class)
                            .putExtra("resetpassword", true), 10);
                } else {
                    activity.startActivityForResult(new Intent(activity, AppLockPatternActivity.class)
                            .putExtra("resetpassword", true), 20);
                }
                return;
            // Other index values are ignored.
            default:
        }
    }
}
