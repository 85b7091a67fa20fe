package unnamed;

import android.animation.Animator;
import android.widget.Checkable;

/**
 * Stand-in for the check-state animation holder of Material's checkable image button (not served
 * under this name): the view being checked, the state it is animated to, and the animator that
 * follows. Only the members the residue reads.
 */
public class CheckStateAnimator {
    public final Checkable checkable;
    public final boolean checked;
    public final Animator followUpAnimator;

    public CheckStateAnimator(Checkable checkable, boolean checked, Animator followUpAnimator) {
        this.checkable = checkable;
        this.checked = checked;
        this.followUpAnimator = followUpAnimator;
    }
}
