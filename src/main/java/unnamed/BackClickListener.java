package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Back arrow of the alert pager: closes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishing returns to whichever screen opened the pager.
        activity.finish();
    }
}
