/*
 * Collects each loaded native ad into the static InterstitialAdManager.adItems list. Once the
 * owner fragment's AdLoader is no longer loading, it splices those ads into the fragment's item
 * list at fixed spacing and notifies the fragment's list callback. Ads that arrive while the
 * loader is still busy are only stored. adItems and adPending are static state shared with other
 * code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.Collection;

public final class ListUpdateListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final FolderFragment owner;

    public ListUpdateListener(FolderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd adItem) {
        InterstitialAdManager.adItems.add(adItem);

        AdLoader config = this.owner.adLoader;
        Intrinsics.checkNotNull(config);
        // Returns early while the loader still reports loading, so the items are changed only by a
        // callback that arrives after loading has stopped.
        if (config.isLoading()) return;

        InterstitialAdManager.adPending = true;
        ArrayList<UnifiedNativeAd> ads = InterstitialAdManager.adItems;
        if (!(ads == null || ads.size() <= 0)) {
            // Insert the loaded ads into the list at regular intervals, cycling through them
            int steper = 6;
            int adSize = InterstitialAdManager.adItems.size();
            int adIndex = -1;
            Collection<Object> items = this.owner.items;
            Intrinsics.checkNotNull(items);
            // listSize is taken before any insertion, so the loop covers the original count of
            // indices even as the list grows and later items shift right.
            int listSize = items.size();

            // steper starts at 6 and rises once per index, so the first ad lands at index 2. After
            // each insert it resets to 1 and needs seven more steps to reach 8, so later ads land
            // at 9, 16 and so on.
            for (int i = 0; i < listSize; i++) {
                if (steper == 8) {
                    ++adIndex;
                    // Once adIndex runs past the last ad, it wraps to 0 and the ads cycle. With
                    // two ads, indices 2, 9, 16 and 23 get ads 0, 1, 0 and 1.
                    if (adIndex >= 0 && adIndex < adSize) {

                        ArrayList<Object> arrayList = this.owner.items;
                        Intrinsics.checkNotNull(arrayList);
                        arrayList.add(i, InterstitialAdManager.adItems.get(adIndex));
                    } else {
                        adIndex = 0;

                        ArrayList<Object> arrayList = this.owner.items;
                        Intrinsics.checkNotNull(arrayList);
                        arrayList.add(i, InterstitialAdManager.adItems.get(0));
                    }

                    steper = 1;
                }
                ++steper;
            }

            MediaListCallback callback = this.owner.listCallback;
            if (callback != null) {
                ArrayList<Object> arrayList = this.owner.items;
                Intrinsics.checkNotNull(arrayList);
                callback.onListChanged(arrayList);
            }
        }

        // Runs whether or not any ads were inserted, so the callback is told of the list even when
        // adItems is empty.
        MediaListCallback mediaListCallback = this.owner.listCallback;
        if (mediaListCallback != null) {
            ArrayList<Object> arrayList = this.owner.items;
            Intrinsics.checkNotNull(arrayList);
            mediaListCallback.onListChanged(arrayList);
        }
    }
}
