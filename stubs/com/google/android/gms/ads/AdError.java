// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API), which is not served
// here. No ad ever fills: every load reports its failure on the main thread.
package com.google.android.gms.ads;

/** An error with a code, a message and the domain that raised it. */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
