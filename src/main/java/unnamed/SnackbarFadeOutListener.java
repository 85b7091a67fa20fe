/*
 * Listener for a snackbar's exit animation. On start, it fades child d of the content layout from
 * opaque to transparent over 180 ms, and child e too if visible. On end, it passes the stored
 * dismissEvent to snackbar.d.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import unnamed.BaseTransientBottomBar;
import unnamed.SnackbarContentLayout;

public class SnackbarFadeOutListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;
    public final int dismissEvent;

    public SnackbarFadeOutListener(BaseTransientBottomBar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        snackbar.d(dismissEvent);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Assumes snackbar.g is a SnackbarContentLayout; any other type throws ClassCastException
        // when the animation starts.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.g;
        // Alpha is reset to 1 first, so the fade always runs from fully opaque even if an earlier
        // animation left it part-way.
        contentLayout.d.setAlpha(1);
        contentLayout.d.animate().alpha(0).setDuration(180)
                .setStartDelay(0).start();

        // Child e is faded only when it is VISIBLE; otherwise its alpha is left as it was.
        if (contentLayout.e.getVisibility() == View.VISIBLE) {
            contentLayout.e.setAlpha(1);
            contentLayout.e.animate().alpha(0).setDuration(180)
                    .setStartDelay(0).start();
        }
    }
}
