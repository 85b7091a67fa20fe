package unnamed;

import java.util.List;

/**
 * Stand-in for Lottie's BaseAnimatableValue (package-private in Lottie 3.4.0): keyframes parsed
 * from a file, from which an animation is made.
 */
public abstract class BaseKeyframeFactory<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseKeyframeFactory(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation<V, O> createAnimation();
}
