/*
 * Handles a click by opening, in the owning MainFragment, the link of the AdClickListener that
 * InterstitialAdManager.adDisplayListeners holds for the IntRef's element.
 */
package unnamed;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ArgumentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 run the same lookup-and-open steps, and any other kind reaches throw null,
        // which raises a NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                MainFragment mainFragment = (MainFragment) this.owner;
                InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
                Object obj = InterstitialAdManager.adDisplayListeners.get(((IntRef) this.data).element);
                Intrinsics.checkNotNull(obj);
                String url = ((AdClickListener) obj).getLink();
                Intrinsics.checkNotNull(url);
                mainFragment.openLink(url);
                return;
            }
            throw null;
        }
        MainFragment mainFragment2 = (MainFragment) this.owner;
        InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.INSTANCE;
        // The IntRef is read at click time, so the entry chosen follows its current element; a
        // missing entry or a null link fails checkNotNull with an exception and opens nothing.
        Object obj2 = InterstitialAdManager.adDisplayListeners.get(((IntRef) this.data).element);
        Intrinsics.checkNotNull(obj2);
        String url2 = ((AdClickListener) obj2).getLink();
        Intrinsics.checkNotNull(url2);
        mainFragment2.openLink(url2);
    }

    /**
     * For kinds 0 and 1, owner must be a MainFragment and data an IntRef, because onClick casts
     * both without checking.
     */
    public ArgumentClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.data = obj2;
    }
}
