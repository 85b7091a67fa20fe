package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

/**
 * Stand-in for Lottie's ValueCallbackKeyframeAnimation: an animation without keyframes whose
 * value always comes from its value callback.
 */
public class ValueCallbackAnimation<K, A> extends KeyframeAnimation<K, A> {
    public final A valueCallbackValue;

    /** The residue passes the callback typed by its property key; its values are this animation's A. */
    @SuppressWarnings("unchecked")
    public ValueCallbackAnimation(LottieValueCallback<?> valueCallback, A valueCallbackValue) {
        super(Collections.<Keyframe<K>>emptyList());
        // Unlike Lottie's setValueCallback, this assignment does not link the callback back to
        // this animation.
        this.valueCallback = (LottieValueCallback<A>) valueCallback;
        this.valueCallbackValue = valueCallbackValue;
    }

    @Override
    public A getValue() {
        return valueCallback.getValueInternal(0f, 0f, valueCallbackValue, valueCallbackValue, progress, progress, progress);
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }
}
