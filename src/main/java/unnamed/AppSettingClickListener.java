package unnamed;

import android.content.Intent;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockSettingActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppSettingActivity;

/**
 * Click handler of the app-lock settings page: mode 0 goes back, mode 1 opens the unlock-type
 * settings.
 */
public final class AppSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final AppSettingActivity activity;

    public AppSettingClickListener(int mode, AppSettingActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            activity.onBackPressed();
        } else if (mode == 1) {
            activity.startActivity(new Intent(activity, AppLockSettingActivity.class));
        }
    }
}
