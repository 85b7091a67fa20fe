// Stand-in for a lambda of ExoPlayer 2.14's StyledPlayerControlViewLayoutManager (not served under
// this name), as DelayedStartOwner, the residue's copy of that manager, uses it.
package unnamed;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.R;

/** Slides the extra controls in or out when an overflow button is clicked. */
public final class OverflowClickListener implements View.OnClickListener {
    public final DelayedStartOwner owner;

    public OverflowClickListener(DelayedStartOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.resetHideTimeout();
        if (view.getId() == R.id.exo_overflow_show) {
            owner.extraControlsInAnimator.start();
        } else if (view.getId() == R.id.exo_overflow_hide) {
            owner.extraControlsOutAnimator.start();
        }
    }
}
