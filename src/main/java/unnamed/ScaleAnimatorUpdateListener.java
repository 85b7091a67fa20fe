/*
 * On each animation frame, sets the holder's icon view to the animator's current value on both
 * axes, so the icon scales uniformly.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final AnimatedIconHolder host;

  public ScaleAnimatorUpdateListener(AnimatedIconHolder iconView) {
    this.host = iconView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    Float scale = (Float) valueAnimator.getAnimatedValue();
    this.host.iconView.setScaleX(scale);
    this.host.iconView.setScaleY(scale);
  }
}
