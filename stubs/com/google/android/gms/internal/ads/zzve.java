package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for AdMob's AdErrorParcel (not served): code d, message e, domain f; only what the residue reads. */
public final class zzve implements Parcelable {
    public final int d;
    public final String e;
    public final String f;

    public zzve(int code, String message, String domain) {
        this.d = code;
        this.e = message;
        this.f = domain;
    }

    /** The error as the public LoadAdError. */
    public final LoadAdError r0() {
        return new LoadAdError(d, e, f);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, d);
        SafeParcelWriter.writeString(parcel, 2, e, false);
        SafeParcelWriter.writeString(parcel, 3, f, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final Parcelable.Creator<zzve> CREATOR = new Parcelable.Creator<zzve>() {
        @Override
        public zzve createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int code = 0;
            String message = null;
            String domain = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        code = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        message = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        domain = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzve(code, message, domain);
        }

        @Override
        public zzve[] newArray(int size) {
            return new zzve[size];
        }
    };
}
