package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's ad size parcel (not served): a format name and a size in dp. */
public final class zzvn {
    public final String formatString;
    public final int width;
    public final int height;

    public zzvn(String formatString, int width, int height) {
        this.formatString = formatString;
        this.width = width;
        this.height = height;
    }

    /** The size of a full-screen (interstitial) ad, which has no fixed width or height. */
    public static zzvn r0() {
        return new zzvn("interstitial_mb", 0, 0);
    }
}
