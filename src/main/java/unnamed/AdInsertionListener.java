/*
 * Splices native ad items into the host's display list when an ad load fails and the host's
 * AdLoader is no longer loading. It reads the host's interstitialAd, displayItems and adapter,
 * sets the static InterstitialAdManager.adPending flag, draws on InterstitialAdManager.adItems,
 * then tells the adapter to redraw. The other AdListener callbacks do nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

public final class AdInsertionListener  extends AdListener {

    /**
     * Supplies the loader, the mutable display list and the adapter; all three are read when a
     * load fails, not at construction.
     */
    public final NativeAdOwner host;
    public AdInsertionListener (NativeAdOwner nadowner) {
        host = nadowner;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AdLoader mInterstitialAd = host.interstitialAd;
        Intrinsics.checkNotNull(mInterstitialAd);
        // Nothing happens while the loader still has a request in flight.
        boolean cOndition =mInterstitialAd.isLoading();
        if (!cOndition) {
            InterstitialAdManager instance = InterstitialAdManager.INSTANCE;
            InterstitialAdManager.adPending = true;

            ArrayList<UnifiedNativeAd> adItemsList = InterstitialAdManager.adItems;
            if (adItemsList != null && adItemsList.size() > 0) {
                // Counts up once per index and inserts on reaching 8; starting at 6 puts the first
                // ad at index 2 and each later one seven indices on, for example 2, 9, 16, leaving
                // six original items between ads.
                int adposition = 6;
                int adsize = InterstitialAdManager.adItems.size();
                int adcount = -1;
                Collection<Object> dlist = host.displayItems;
                Intrinsics.checkNotNull(dlist);
                // The size is taken once, so the loop covers only the first listsize indices even
                // though each insert makes the list longer.
                int listsize = dlist.size();
                // an ad item goes in at every eighth position, cycling through the available ads
                for (int index = 0; index < listsize; ++index) {
                    if (adposition == 8) {
                        // adcount walks through adItems in order; past the end the first ad is
                        // reused and the count restarts, so with two ads the order is 0, 1, 0, 1.
                        if (++adcount >= 0 && adcount < adsize) {

                            ArrayList<Object> adlist = host.displayItems;
                            Intrinsics.checkNotNull(adlist);
                            adlist.add(index, InterstitialAdManager.adItems.get(adcount));

                            adposition = 1;
                        } else {
                            ArrayList<Object> dlist1 = host.displayItems;
                            Intrinsics.checkNotNull(dlist1);
                            dlist1.add(index, InterstitialAdManager.adItems.get(0));

                            adposition = 1;
                            adcount = 0;
                        }
                    }
                    ++adposition;
                }


                RecyclerView.Adapter adapter = host.adapter;
                if (adapter!=null) {
                    adapter.notifyDataSetChanged();
                }
            }
            // Runs whether or not any ad was inserted.
            RecyclerView.Adapter adapter1 = host.adapter;
            if (adapter1!=null) {
                adapter1.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onAdLoaded() {


    }

    @Override
    public void onAdOpened() {

    }
}
