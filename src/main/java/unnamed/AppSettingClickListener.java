/*
 * One listener class handles both clicks, and the action code given at construction chooses the
 * branch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockSettingActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppSettingActivity;

/**
 * The app-lock settings summary: 0 is the toolbar's back, 1 the unlock-mode row, which opens the
 * app-lock settings.
 */
public final class AppSettingClickListener implements View.OnClickListener {
    public final int action;
    public final AppSettingActivity activity;

    public AppSettingClickListener(int action, AppSettingActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 or 1 throws a NullPointerException through throw null.
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // The summary screen is not finished, so back returns to it from the settings.
                this.activity.startActivity(new Intent(this.activity, AppLockSettingActivity.class));
                return;
            default:
                throw null;
        }
    }
}
