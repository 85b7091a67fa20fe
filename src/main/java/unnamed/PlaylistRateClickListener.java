/*
 * Handles two buttons on a PlayListActivity. Both actionIds open the same app store page through
 * the activity's openLink and read the InterstitialAdManager singleton on the way, and any other
 * id throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.PlayListActivity;

public final class PlaylistRateClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public PlaylistRateClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        // Cases 0 and 1 are identical, so either id gives the same result.
        switch (this.actionId) {
            case 0: {
                PlayListActivity activity = (PlayListActivity) this.target;
                InterstitialAdManager adManager = InterstitialAdManager.INSTANCE;
                activity.openLink("https://play.google.com/store/apps/details?id=com.example.sample");
                return;
            }
            case 1: {
                PlayListActivity activity = (PlayListActivity) this.target;
                InterstitialAdManager adManager = InterstitialAdManager.INSTANCE;
                activity.openLink("https://play.google.com/store/apps/details?id=com.example.sample");
                return;
            }
            default:
                throw null;
        }
    }
}
