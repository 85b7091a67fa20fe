/*
 * When an animation ends, this applies the owner's stored checked state to its checkable, then
 * starts the owner's follow-up animator, so that animator runs only after the state flips.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class CheckableAnimationListener extends AnimatorListenerAdapter {

	public final CheckStateAnimator owner;

	public CheckableAnimationListener(final CheckStateAnimator checkableImageButton) {
		owner = checkableImageButton;
	}

	@Override
	public void onAnimationEnd(final Animator animation) {
		owner.checkable.setChecked(owner.checked);
		owner.followUpAnimator.start();
	}
}
