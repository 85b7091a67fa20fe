package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's cache request parcel (not served): only the field the residue reads (g, the request url). */
public final class zzatl {
    public final String g;

    public zzatl(String g) {
        this.g = g;
    }
}
