package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Lottie's BaseKeyframeAnimation (its constructor is package-private in Lottie
 * 3.4.0): turns the animation progress into a value of type A from keyframes of type K, through a
 * value callback when one is set, and tells its listeners when the progress changes.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    /** Told when the animation's value changes. */
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    public float progress;
    public LottieValueCallback<A> valueCallback;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * Unlike Lottie, which clamps the progress to the keyframes' start and end, this stub stores
     * it as given, so the linear progress can leave 0 to 1.
     */
    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /** The keyframe the progress lies in: the first or last one when it lies outside them all. */
    public Keyframe<K> getCurrentKeyframe() {
        for (int i = 0; i < keyframes.size(); i++) {
            Keyframe<K> keyframe = keyframes.get(i);
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        Keyframe<K> first = keyframes.get(0);
        return progress < first.getStartProgress() ? first : keyframes.get(keyframes.size() - 1);
    }

    /** How far the progress is through the current keyframe, 0 to 1, before interpolation. */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        float start = keyframe.getStartProgress();
        return (progress - start) / (keyframe.getEndProgress() - start);
    }

    /** How far the progress is through the current keyframe, after its interpolator. */
    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
