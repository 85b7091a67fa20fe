package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Initialization status of one adapter: name, ready flag, latency and description.
 */
public class zzaiz {
    public final String a;
    public final boolean b;
    public final int c;
    public final String d;

    public zzaiz(String name, boolean ready, int latency, String description) {
        this.a = name;
        this.b = ready;
        this.c = latency;
        this.d = description;
    }
}
