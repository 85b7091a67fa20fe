package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for AdMob's cache request parcel (not served): the URL of the cached resource, in field 2. */
public final class zztf implements Parcelable {
    public final String url;

    public zztf(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, url, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
