package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Ad configuration parcel (only its type is used).
 */
public class zzvw {
}
