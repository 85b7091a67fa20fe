package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's SDK version info parcel (not served): the residue only passes it along. */
public final class zzazh {

    public zzazh(String versionString) {
    }
}
