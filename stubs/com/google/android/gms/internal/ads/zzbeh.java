package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's web view creation exception (not served). */
public class zzbeh extends Exception {
    public zzbeh(String message, Throwable cause) {
        super(message, cause);
    }
}
