// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API), which is not served
// here. No ad ever fills: every load reports its failure on the main thread.
package com.google.android.gms.ads;

/** Receives an ad's lifecycle events; every method does nothing unless overridden. */
public abstract class AdListener {

    public void onAdClosed() {
    }

    /** @deprecated use {@link #onAdFailedToLoad(LoadAdError)}. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
