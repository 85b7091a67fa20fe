package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for AdMob's GASS signal request parcel (not served): the client version and the app id. */
public final class zzdtr implements Parcelable {
    public final String clientVersion;
    public final String appId;

    public zzdtr(String clientVersion, String appId) {
        this.clientVersion = clientVersion;
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeString(parcel, 2, clientVersion, false);
        SafeParcelWriter.writeString(parcel, 3, appId, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
