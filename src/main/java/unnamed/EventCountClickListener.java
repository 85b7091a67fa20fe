package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AlertViewActivity;

/**
 * The "N event found" line of the break-in screen: opens the list of recorded alerts.
 */
public final class EventCountClickListener implements View.OnClickListener {
    public final Activity activity;

    public EventCountClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the alert list on top of this screen; no result comes back.
        activity.startActivity(new Intent(activity, AlertViewActivity.class));
    }
}
