package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Initialization status of one adapter: name, ready flag, latency and description.
 */
public class zzaiz {

    public zzaiz(String name, boolean ready, int latency, String description) {
    }
}
