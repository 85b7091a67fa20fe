package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's shaded VolleyError (not served): the failure a request reports. */
public class zzao extends Exception {
    public zzao(String message) {
        super(message);
    }

    public zzao(Throwable cause) {
        super(cause);
    }
}
