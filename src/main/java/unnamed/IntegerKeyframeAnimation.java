/*
 * Lottie keyframe animation for int values. getValue boxes getIntValue, which lets a value
 * callback override the result and otherwise interpolates linearly between the keyframe's start
 * and end values.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float f) {
        return Integer.valueOf(getIntValue(keyframe, f));
    }

    public int getIntValue(Keyframe<Integer> keyframe, float f) {
        Integer num;
        // Both ends are required; a keyframe missing either one throws IllegalStateException.
        if (keyframe.startValue != null && keyframe.endValue != null) {
            LottieValueCallback<Integer> valueCallback = this.valueCallback;
            // A callback that returns null falls through to plain interpolation.
            if (valueCallback != null && (num = (Integer) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getInterpolatedProgress(), this.progress)) != null) {
                return num.intValue();
            }
            // 784923401 marks a cached int value that has not been filled in yet
            if (keyframe.startValueInt == 784923401) {
                // The cached ints are filled on first use and reused on later frames.
                keyframe.startValueInt = keyframe.startValue.intValue();
            }
            int i = keyframe.startValueInt;
            if (keyframe.endValueInt == 784923401) {
                keyframe.endValueInt = keyframe.endValue.intValue();
            }
            // Example: start 10, end 30 and f 0.25 give 20 times 0.25 plus 10, which is 15; the
            // cast truncates toward zero.
            return (int) ((keyframe.endValueInt - i) * f + i);
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
