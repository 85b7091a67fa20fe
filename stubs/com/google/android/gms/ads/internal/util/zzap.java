package com.google.android.gms.ads.internal.util;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for an AdMob internal (not served): the error of a streamed response (message d, code e), sent as a Parcelable. */
public final class zzap implements Parcelable {
    public final String d;
    public final int e;

    public zzap(String d, int e) {
        this.d = d;
        this.e = e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(d);
        dest.writeInt(e);
    }

    public static final Creator<zzap> CREATOR = new Creator<zzap>() {
        @Override
        public zzap createFromParcel(Parcel source) {
            return new zzap(source.readString(), source.readInt());
        }

        @Override
        public zzap[] newArray(int size) {
            return new zzap[size];
        }
    };
}
