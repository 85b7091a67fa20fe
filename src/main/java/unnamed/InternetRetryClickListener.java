package unnamed;

import android.view.View;
import android.widget.Toast;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MainActivity;

/**
 * The retry button of the no-internet dialog on the vault home: once online, closes the dialog and
 * runs the two loads that were skipped (ad settings and the house-ad app list).
 */
public final class InternetRetryClickListener implements View.OnClickListener {
    public final MainActivity context;
    public final MainActivity activity;

    public InternetRetryClickListener(MainActivity context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // While still offline, the dialog stays up and only a toast shows, so the user can tap
        // retry again.
        if (this.activity.isOnline(this.context)) {
            if (this.activity.getDialogf() != null) {
                this.activity.getDialogf().dismiss();
            }
            // Both loads run only on a tap made while online, after the dialog has been dismissed.
            this.activity.loadAdConfig();
            this.activity.loadAppList(this.context);
        } else {
            Toast.makeText(this.context, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }
    }
}
