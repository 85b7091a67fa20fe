package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Custom-rendered ad listener (only its type is used).
 */
public interface zzaak {
}
