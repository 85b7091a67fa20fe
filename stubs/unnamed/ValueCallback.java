package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

/** Stand-in for Lottie's LottieValueCallback under the residue's name: the served class, unchanged. */
public class ValueCallback<T> extends LottieValueCallback<T> {
    public ValueCallback() {
    }

    public ValueCallback(T staticValue) {
        super(staticValue);
    }
}
