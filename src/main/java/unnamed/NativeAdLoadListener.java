package unnamed;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

/**
 * Receives each native ad that NativeAdOwner's loader brings. The ad is kept in
 * InterstitialAdManager.adItems; once the loader has delivered its last ad, the kept ads are spliced
 * into the owner's displayItems, one after every seven rows, and the list is redrawn.
 */
public final class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final NativeAdOwner host;

    public NativeAdLoadListener(NativeAdOwner host) {
        this.host = host;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Each delivered ad is kept, even while the loader is still fetching more.
        InterstitialAdManager.adItems.add(unifiedNativeAd);

        AdLoader loader = host.interstitialAd;
        // Splicing waits for the loader's last ad; a null loader splices on every ad.
        if (loader != null && loader.isLoading()) {
            return;
        }

        InterstitialAdManager.adPending = true;
        ArrayList<UnifiedNativeAd> ads = InterstitialAdManager.adItems;
        ArrayList<Object> items = host.displayItems;
        // The first ad lands at index 2, then one every seventh index, cycling through the ads.
        int step = 6;
        int adIndex = -1;
        // The bound is the size before any insert, so slots are placed only within that many
        // indices.
        int listSize = items.size();
        for (int i = 0; i < listSize; i++) {
            if (step == 8) {
                adIndex++;
                if (adIndex >= ads.size()) {
                    // The index wraps to 0, so with more slots than ads the ads repeat in order.
                    adIndex = 0;
                }
                items.add(i, ads.get(adIndex));
                step = 1;
            }
            step++;
        }

        if (host.adapter != null) {
            host.adapter.notifyDataSetChanged();
        }
    }
}
