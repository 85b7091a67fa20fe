package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.RequestPayload;

/** Stand-in for AdMob's GASS signal request parcel (not served): version, payload, package name and client version. */
public final class zzdub implements Parcelable {
    public final int versionCode;
    public final RequestPayload payload;
    public final String packageName;
    public final String clientVersion;

    public zzdub(int versionCode, RequestPayload payload, String packageName, String clientVersion) {
        this.versionCode = versionCode;
        this.payload = payload;
        this.packageName = packageName;
        this.clientVersion = clientVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(versionCode);
        parcel.writeParcelable(payload, flags);
        parcel.writeString(packageName);
        parcel.writeString(clientVersion);
    }
}
