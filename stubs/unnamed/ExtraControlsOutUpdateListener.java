// Stand-in for a lambda of ExoPlayer 2.14's StyledPlayerControlViewLayoutManager (not served under
// this name), as DelayedStartOwner, the residue's copy of that manager, uses it.
package unnamed;

import android.animation.ValueAnimator;

/** Moves the extra controls to the animated transition progress. */
public final class ExtraControlsOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DelayedStartOwner owner;

    public ExtraControlsOutUpdateListener(DelayedStartOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.applyTransitionProgress((float) animation.getAnimatedValue());
    }
}
