// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API), which is not served
// here. No ad ever fills: every load reports its failure on the main thread.
package com.google.android.gms.ads;

/** Receives the events of a full-screen ad while it is shown. */
public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
