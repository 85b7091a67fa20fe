/*
 * A layer that draws nothing and reports zero-sized bounds.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class RectBoundsLayer extends BaseLayer {
  public RectBoundsLayer(LottieDrawable lottieDrawable, LayerData layerModel) {
    super(lottieDrawable, layerModel);
  }

  @Override
  public void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
    super.getBounds(rectF, matrix, applyParents);
    // The base bounds logic runs first. Its rect is then overwritten with an empty zero rect.
    rectF.set(0, 0, 0, 0);
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
  }
}
