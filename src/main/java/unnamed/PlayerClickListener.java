/*
 * Click handler that sends every click on its view to PlayerActivity.onPlayerViewClicked, ignoring
 * which view was clicked.
 */
package unnamed;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.videoplayer.PlayerActivity;

public final class PlayerClickListener implements View.OnClickListener {
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onPlayerViewClicked();
    }
}
