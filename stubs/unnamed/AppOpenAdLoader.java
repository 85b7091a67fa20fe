package unnamed;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for AdMob's app open ad loading API (not served): only the callback the residue calls. */
public final class AppOpenAdLoader {
    /** Told whether an app open ad loaded. */
    public interface LoadCallback {
        void onAdLoaded(AppOpenAdWrapper ad);

        void onAdFailedToLoad(LoadAdError error);
    }

    private AppOpenAdLoader() {
    }
}
