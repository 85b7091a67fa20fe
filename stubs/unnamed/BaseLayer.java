package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Lottie's BaseLayer (its constructor and drawLayer are package-private in Lottie
 * 3.4.0): one layer of a composition, drawn by the drawable, with its opacity and the
 * animations that follow its progress. A layer with no content of its own draws nothing. Only
 * what the residue uses.
 */
public abstract class BaseLayer {
    public final Matrix boundsMatrix = new Matrix();
    public final Matrix matrix = new Matrix();
    public final Transform transform = new Transform();
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public BaseLayer(LottieDrawable lottieDrawable, LayerData layerModel) {
    }

    /** Adds an animation that follows this layer's progress. */
    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    /** Empties the bounds and keeps the parent matrix in boundsMatrix for the subclass to map with. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
    }

    /**
     * Unlike Lottie, this stub applies no transform, opacity, mask or matte: drawLayer gets the
     * parent matrix and parentAlpha unchanged.
     */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        matrix.set(parentMatrix);
        drawLayer(canvas, matrix, parentAlpha);
    }

    /** Draws this layer's own content. */
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
    }

    /** The layer's animated opacity, 0 to 100; none means fully opaque. */
    public static class Transform {
        public BaseKeyframeAnimation<?, Integer> opacity;

        /** A callback for the transform opacity property (AnimationConstants.THREE) takes over the opacity's value. */
        @SuppressWarnings("unchecked")
        public <T> boolean applyValueCallback(T property, LottieValueCallback<T> callback) {
            if (property == AnimationConstants.THREE && opacity != null) {
                ((BaseKeyframeAnimation<?, T>) opacity).valueCallback = callback;
                return true;
            }
            return false;
        }
    }
}
