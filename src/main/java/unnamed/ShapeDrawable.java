/*
 * Lottie content that can report its bounds under a matrix, optionally applying its parents, and
 * draw itself on a canvas with a matrix and an alpha.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeDrawable extends Content {
    void computeBounds(RectF rect, Matrix matrix, boolean applyParents);

    void drawShape(Canvas canvas, Matrix matrix, int alpha);
}
