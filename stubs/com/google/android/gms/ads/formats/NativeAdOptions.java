// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API), which is not served
// here. No ad ever fills: every load reports its failure on the main thread.
package com.google.android.gms.ads.formats;

/** Options of a native ad request; this stand-in takes the defaults only. */
public final class NativeAdOptions {

    NativeAdOptions() {
    }

    /** Builds {@link NativeAdOptions}. */
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
