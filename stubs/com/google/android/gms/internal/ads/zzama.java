package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob internal exception (not served): thrown when no JavaScript engine could be had. */
public class zzama extends Exception {
    public zzama(String message) {
        super(message);
    }
}
