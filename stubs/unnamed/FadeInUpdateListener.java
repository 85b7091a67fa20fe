// Stand-in for a lambda of ExoPlayer 2.14's StyledPlayerControlViewLayoutManager (not served under
// this name), as DelayedStartOwner, the residue's copy of that manager, uses it.
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Sets the alpha of the background, center and minimal controls to the animated value. */
public final class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DelayedStartOwner owner;
    public final View background;

    public FadeInUpdateListener(DelayedStartOwner owner, View background) {
        this.owner = owner;
        this.background = background;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        if (background != null) {
            background.setAlpha(alpha);
        }
        if (owner.centerControls != null) {
            owner.centerControls.setAlpha(alpha);
        }
        if (owner.minimalControls != null) {
            owner.minimalControls.setAlpha(alpha);
        }
    }
}
