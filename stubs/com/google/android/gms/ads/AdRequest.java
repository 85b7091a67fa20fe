// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API), which is not served
// here. No ad ever fills: every load reports its failure on the main thread.
package com.google.android.gms.ads;

/** An ad request; it carries no targeting. */
public class AdRequest {

    /** The code of a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /** The error of a request that got no ad: what every load of this stand-in reports. */
    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Builds an {@link AdRequest}. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
