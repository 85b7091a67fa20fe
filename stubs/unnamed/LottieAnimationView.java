package unnamed;

import android.content.Context;

/**
 * Stand-in for Lottie's LottieAnimationView, whose cacheComposition flag is private in served
 * Lottie 3.4.0: the served view plus that flag, kept in step with setCacheComposition.
 */
public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView {
    /** Whether loaded compositions go into Lottie's cache (Lottie's default: true). */
    public boolean cacheComposition = true;

    public LottieAnimationView(Context context) {
        super(context);
    }

    @Override
    public void setCacheComposition(boolean cacheComposition) {
        this.cacheComposition = cacheComposition;
        super.setCacheComposition(cacheComposition);
    }
}
