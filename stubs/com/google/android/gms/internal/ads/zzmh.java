package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for an AdMob internal parcel (not served): its payload travels as one byte array. */
public final class zzmh implements Parcelable {
    public final byte[] payload;

    public zzmh(Parcel parcel) {
        this.payload = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(payload);
    }
}
