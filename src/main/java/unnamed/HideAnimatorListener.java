/*
 * When the hide animation ends, sets the holder's view to GONE and restores its alpha to 1, so it
 * is fully opaque the next time it is shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.videoplayer.PlayerActivity;

public class HideAnimatorListener extends AnimatorListenerAdapter {
    public final PlayerActivity.HideViewTask holder;

    public HideAnimatorListener(PlayerActivity.HideViewTask holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.holder.view.setVisibility(View.GONE);
        this.holder.view.setAlpha(1.0f);
    }
}
