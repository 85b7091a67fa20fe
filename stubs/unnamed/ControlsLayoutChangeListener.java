// Stand-in for a lambda of ExoPlayer 2.14's StyledPlayerControlViewLayoutManager (not served under
// this name), as DelayedStartOwner, the residue's copy of that manager, uses it.
package unnamed;

import android.view.View;

/** Keeps shown extra controls in place when the host changes width. */
public final class ControlsLayoutChangeListener implements View.OnLayoutChangeListener {
    public final DelayedStartOwner owner;

    public ControlsLayoutChangeListener(DelayedStartOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
        int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft && owner.extraControlsScrollView != null
            && owner.extraControlsScrollView.getVisibility() == View.VISIBLE
            && !owner.extraControlsInAnimator.isRunning()
            && !owner.extraControlsOutAnimator.isRunning()) {
            owner.applyTransitionProgress(1f);
        }
    }
}
