package unnamed;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockActivity;

/**
 * A click handler that behaves like the system back button in AppLockActivity.
 */
public final class BackPressClickListener implements View.OnClickListener {
    public final AppLockActivity activity;

    public BackPressClickListener(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
