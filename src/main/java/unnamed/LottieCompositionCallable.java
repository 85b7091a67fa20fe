/*
 * Callable that loads a Lottie composition from a named asset synchronously for a view. When the
 * view caches compositions, it uses the cache key "asset_" plus the asset name; otherwise it
 * passes a null key.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieTask;

import unnamed.LottieAnimationView;

import java.util.Map;
import java.util.concurrent.Callable;

public class LottieCompositionCallable implements Callable {
    public final LottieAnimationView view;
    public final String assetName;

    public LottieCompositionCallable(LottieAnimationView lottieAnimationView, String str) {
        this.view = lottieAnimationView;
        this.assetName = str;
    }

    @Override
    public Object call() {
        if (this.view.cacheComposition) {
            Context context = this.view.getContext();
            String string = this.assetName;
            Map<String, LottieTask<LottieComposition>> taskCache = LottieCompositionFactory.taskCache;
            // For example, the asset "anim.json" is cached under the key "asset_anim.json".
            return LottieCompositionFactory.fromAssetSync(context, string, "asset_" + string);
        }
        return LottieCompositionFactory.fromAssetSync(this.view.getContext(), this.assetName, null);
    }
}
