package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** Stand-in for an AdMob internal parcel (not served): a string, a long, an error parcel and a bundle, as ParcelableRequestCreator reads them. */
public final class zzvr {
    public final String d;
    public final long e;
    public final zzve f;
    public final Bundle g;

    public zzvr(String d, long e, zzve f, Bundle g) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
