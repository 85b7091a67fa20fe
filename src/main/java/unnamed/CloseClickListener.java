/*
 * Click handler that closes the held VideoPActivity by calling finish on it, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoPActivity;

public final class CloseClickListener implements View.OnClickListener {

    public final VideoPActivity activity;

    public CloseClickListener(VideoPActivity videoPController) {
        this.activity = videoPController;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
