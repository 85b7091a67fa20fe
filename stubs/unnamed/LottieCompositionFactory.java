package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Lottie's LottieCompositionFactory, whose taskCache is private in served Lottie 3.4.0:
 * that map plus fromAssetSync, which loads through the served factory.
 */
public final class LottieCompositionFactory {
    /** Pending load tasks by cache key (Lottie's taskCache); the synchronous load here adds none. */
    public static final Map<String, LottieTask<LottieComposition>> taskCache = new HashMap<>();

    private LottieCompositionFactory() {
    }

    /** Loads the asset now; a non-null cacheKey caches the composition under that key. */
    public static LottieResult<LottieComposition> fromAssetSync(Context context, String fileName, String cacheKey) {
        return com.airbnb.lottie.LottieCompositionFactory.fromAssetSync(context, fileName, cacheKey);
    }
}
