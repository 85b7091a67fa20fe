package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** Stand-in for an AdMob internal parcel (not served): a string, a long, an error parcel and a bundle, as ParcelableRequestCreator reads them. */
public final class zzvr {

    public zzvr(String d, long e, zzve f, Bundle g) {
    }
}
