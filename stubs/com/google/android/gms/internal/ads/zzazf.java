package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob internal (not served): thrown when a dynamite creator cannot be loaded. */
public final class zzazf extends Exception {
    public zzazf(String message) {
        super(message);
    }

    public zzazf(String message, Throwable cause) {
        super(message, cause);
    }
}
