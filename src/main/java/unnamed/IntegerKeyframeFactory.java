/*
 * Keyframe holder for int values whose createAnimation builds a new IntegerKeyframeAnimation over
 * the same keyframe list on each call.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeFactory extends BaseKeyframeFactory<Integer, Integer> {
    public IntegerKeyframeFactory(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(this.keyframes);
    }
}
