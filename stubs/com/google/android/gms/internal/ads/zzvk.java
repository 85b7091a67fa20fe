package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** Stand-in for an AdMob internal (not served): the ad request parcel; only the extras bundle the residue reads. */
public final class zzvk {
    public final Bundle f;

    public zzvk(Bundle f) {
        this.f = f;
    }
}
