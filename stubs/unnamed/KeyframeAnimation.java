package unnamed;

import java.util.List;

/**
 * Stand-in for Lottie's BaseKeyframeAnimation under the name most of the residue gives it
 * (Lottie's own KeyframeAnimation is package-private): BaseKeyframeAnimation, unchanged.
 */
public abstract class KeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        super(keyframes);
    }
}
