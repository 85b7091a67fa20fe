/*
 * Scales the bar's view uniformly while an animation runs, copying each animated value into both X
 * and Y scale.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarScaleListener implements ValueAnimator.AnimatorUpdateListener {

  public final BaseTransientBottomBar bar;

  public SnackbarScaleListener(final BaseTransientBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationUpdate(final ValueAnimator animation) {
    // The cast requires the animator to produce Float values, as ValueAnimator.ofFloat does.
    final float value = (float) animation.getAnimatedValue();
    bar.getView().setScaleX(value);
    bar.getView().setScaleY(value);
  }
}
