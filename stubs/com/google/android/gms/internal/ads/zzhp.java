package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A video format: bitrate e, codecs f, sample mime type h, width m, height n, frame rate o.
 */
public final class zzhp {
    public final int e;
    public final String f;
    public final String h;
    public final int m;
    public final int n;
    public final float o;

    public zzhp(int bitrate, String codecs, String mimeType, int width, int height, float frameRate) {
        this.e = bitrate;
        this.f = codecs;
        this.h = mimeType;
        this.m = width;
        this.n = height;
        this.o = frameRate;
    }
}
