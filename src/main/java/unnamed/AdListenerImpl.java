/*
 * Handles ad events for a FolderFragment; only a load failure does work, splicing the shared
 * InterstitialAdManager.adItems into the fragment's items and pushing the list to its
 * MediaListCallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Collection;

public final class AdListenerImpl extends AdListener {

    public final FolderFragment owner;

    public AdListenerImpl(FolderFragment who) {
        this.owner = who;
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Intrinsics.checkNotNull(owner.adLoader);
        // While the loader still reports loading, a failure changes nothing.
        if (!owner.adLoader.isLoading()) {
            InterstitialAdManager.adPending = true;
            ArrayList arrayList = InterstitialAdManager.adItems;
            // With adItems null or empty nothing is spliced in, though the list is still pushed
            // below.
            if (arrayList != null && arrayList.size() > 0) {
                // Insert an ad item into the list at every eighth position, cycling through the ads
                int i = 6;
                int size = InterstitialAdManager.adItems.size();
                Collection collection = owner.items;
                Intrinsics.checkNotNull(collection);
                int size2 = collection.size();
                int i2 = -1;
                // The bound is the item count before any insertion, so indices added at the end of
                // the growing list are not visited.
                for (int i3 = 0; i3 < size2; i3++) {
                    // The counter starts at 6, reaches 8 at index 2, then restarts at 2 after each
                    // insertion, so ads land at indices 2, 9, 16 and so on of the growing list.
                    if (i == 8) {
                        int i4 = i2 + 1;
                        // Past the last ad the index wraps to 0, so two ads alternate 0, 1, 0, 1.
                        if (i4 < 0 || i4 >= size) {
                            i2 = 0;
                            ArrayList arrayList2 = owner.items;
                            Intrinsics.checkNotNull(arrayList2);
                            arrayList2.add(i3, InterstitialAdManager.adItems.get(i2));
                            i = 1;
                        } else {
                            ArrayList arrayList3 = owner.items;
                            Intrinsics.checkNotNull(arrayList3);
                            arrayList3.add(i3, InterstitialAdManager.adItems.get(i4));
                            i2 = i4;
                            i = 1;
                        }
                    }
                    i++;
                }
                MediaListCallback mediaListCallback = owner.listCallback;
                if (mediaListCallback != null) {
                    ArrayList<Object> mData = owner.items;
                    Intrinsics.checkNotNull(mData);
                    mediaListCallback.setItems(mData);
                }
            }

            // A non-null callback gets the list whether or not ads were inserted.
            MediaListCallback mediaListCallback2 = owner.listCallback;
            if (mediaListCallback2 != null) {
                ArrayList<Object> mData2 = owner.items;
                Intrinsics.checkNotNull(mData2);
                mediaListCallback2.setItems(mData2);
            }
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }
}
