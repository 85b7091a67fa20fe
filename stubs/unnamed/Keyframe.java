package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/**
 * Stand-in for Lottie's Keyframe (served, but its cached int values are private there): a value
 * that runs from startValue at startFrame to endValue at endFrame along the interpolator. A
 * keyframe without an interpolator is a static value.
 */
public class Keyframe<T> {
    /** Marks a cached int value that has not been filled in yet. */
    public static final int UNSET_INT = 784923401;

    public final LottieComposition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;
    public int startValueInt = UNSET_INT;
    public int endValueInt = UNSET_INT;
    public PointF pathCp1;
    public PointF pathCp2;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A static value: the same from the first frame to the last. */
    public Keyframe(T value) {
        this(null, value, value, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    public boolean isStatic() {
        return interpolator == null;
    }

    /** Where this keyframe starts, as a fraction of the composition (0 without a composition). */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        // Lottie caches this value after the first call; this stub computes it again on every
        // call.
        return (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }

    /** Where this keyframe ends, as a fraction of the composition (1 when open-ended). */
    public float getEndProgress() {
        if (composition == null || endFrame == null) {
            return 1f;
        }
        return getStartProgress() + (endFrame - startFrame) / composition.getDurationFrames();
    }

    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }
}
