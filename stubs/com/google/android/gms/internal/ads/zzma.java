package com.google.android.gms.internal.ads;

/** Stand-in for the DecoderQueryException of AdMob's shaded ExoPlayer (not served). */
public class zzma extends Exception {
    public zzma(Throwable cause) {
        super(cause);
    }
}
