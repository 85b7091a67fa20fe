package com.google.android.gms.internal.ads;

/** Stand-in for AdMob's native ad options parcel (not served): the residue only passes it along. */
public final class zzadz {
}
