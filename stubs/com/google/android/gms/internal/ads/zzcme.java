package com.google.android.gms.internal.ads;

/** Stand-in for an AdMob internal exception (not served): only its type is used by the residue. */
public class zzcme extends Exception {
}
