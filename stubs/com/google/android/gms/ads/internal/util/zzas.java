package com.google.android.gms.ads.internal.util;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The error of a streamed ad response: message and code.
 */
public class zzas extends Exception {
    public final int code;

    public zzas(String message, int code) {
        super(message);
        this.code = code;
    }
}
