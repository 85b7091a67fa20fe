package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's GASS signal response parcel (not served): a version, the signal bytes and a status. */
public final class zzdud {
    public final byte[] bytes;
    public final int status;

    public zzdud(int versionCode, byte[] bytes, int status) {
        this.bytes = bytes;
        this.status = status;
    }
}
