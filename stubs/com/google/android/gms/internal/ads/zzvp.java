package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for AdMob's ad value parcel (not served): type, precision, currency code and micros, the fields AdSizeCreator reads. */
public final class zzvp implements Parcelable {
    public final int type;
    public final int precision;
    public final String currencyCode;
    public final long valueMicros;

    public zzvp(int type, int precision, String currencyCode, long valueMicros) {
        this.type = type;
        this.precision = precision;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, type);
        SafeParcelWriter.writeInt(parcel, 2, precision);
        SafeParcelWriter.writeString(parcel, 3, currencyCode, false);
        SafeParcelWriter.writeLong(parcel, 4, valueMicros);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
