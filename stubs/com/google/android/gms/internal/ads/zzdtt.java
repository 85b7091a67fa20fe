package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import unnamed.AdvertisingInfo;

/**
 * Stand-in for AdMob's GASS signal response parcel (not served): the answer as raw bytes (f) until
 * the reader parses them into the message (e).
 */
public final class zzdtt implements Parcelable {
    public AdvertisingInfo e;
    public byte[] f;

    public zzdtt(byte[] bytes) {
        this.f = bytes;
    }

    /** Exactly one of the parsed message and the raw bytes must be held. */
    public final void l() {
        if (e == null && f == null) {
            throw new IllegalStateException("Invalid internal representation - empty");
        }
        if (e != null && f != null) {
            throw new IllegalStateException("Invalid internal representation - full");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeByteArray(parcel, 2, f, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<zzdtt> CREATOR = new Parcelable.Creator<zzdtt>() {
        @Override
        public zzdtt createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            byte[] bytes = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 2) {
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzdtt(bytes);
        }

        @Override
        public zzdtt[] newArray(int size) {
            return new zzdtt[size];
        }
    };
}
