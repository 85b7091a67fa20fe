package unnamed;

import android.view.View;

import android.app.Activity;

/**
 * A click handler that behaves like the system back button in the activity it is given.
 */
public final class BackPressClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackPressClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
