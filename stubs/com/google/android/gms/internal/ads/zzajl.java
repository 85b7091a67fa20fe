package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's content ad options parcel (not served): the residue only passes it along. */
public final class zzajl {
}
