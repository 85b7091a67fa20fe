/*
 * Lottie layer that fills a solid rectangle of the layer's width and height in the layer's color.
 * draw scales the color's own alpha by the transform opacity and the parent alpha. It then maps
 * the rectangle's four corners through the parent matrix and fills the resulting path. getBounds
 * reports the same rectangle mapped through boundsMatrix, and a color filter supplied through
 * addValueCallback is read on each draw.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.LPaint;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class ColorRectLayer extends BaseLayer {

    public final RectF rect = new RectF();
    public final Paint paint = new LPaint();
    public final float[] points = new float[8];
    public final Path path = new Path();

    public final LayerData layer;
    public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public ColorRectLayer(LottieDrawable drawable, LayerData layer) {
        super(drawable, layer);
        this.layer = layer;
        // draw recomputes the alpha before any painting.
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layer.color);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean inflateForEffects) {
        super.getBounds(outBounds, parentMatrix, inflateForEffects);
        // Bounds come from the declared size only and overwrite whatever the superclass call wrote
        // into outBounds.
        rect.set(0, 0, layer.width, layer.height);
        boundsMatrix.mapRect(rect);
        outBounds.set(rect);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // Every property is passed to the transform; only the color filter property is also kept
        // here.
        transform.applyValueCallback(property, callback);
        if (property == AnimationConstants.colorFilter) {
            // A null callback drops the color filter animation.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation<>(callback, null);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int color = Color.alpha(layer.color);
        // A fully transparent layer color draws nothing at any opacity.
        if (color == 0) {
            return;
        }
        // Example: color alpha 255, opacity 50 and parentAlpha 255 give 1 × 0.5 × 1 × 255 = 127.5,
        // truncated to 127. When there is no opacity animation, 100 percent is used.
        int alpha =
                (int)
                        (color
                                / 255f
                                * (transform.opacity == null ? 100 : transform.opacity.getValue())
                                / 100f
                                * (parentAlpha / 255f)
                                * 255);
        paint.setAlpha(alpha);

        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        if (alpha > 0) {
            points[0] = 0;
            points[1] = 0;

            points[2] = layer.width;
            points[3] = 0;

            points[4] = layer.width;
            points[5] = layer.height;

            points[6] = 0;
            points[7] = layer.height;

            // Mapping the four corners rather than a rect keeps rotation and skew. After this
            // call, points holds the transformed coordinates.
            parentMatrix.mapPoints(points);

            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();

            canvas.drawPath(path, paint);
        }
    }
}
