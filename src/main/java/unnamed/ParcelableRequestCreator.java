/*
 * Rebuilds a zzvr from a safe-parcel. It reads field headers until the object's end position and
 * fills up to four fields by id, skipping unknown ids. It builds the object from whatever was
 * read, so any missing field stays null or zero.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzve;
import com.google.android.gms.internal.ads.zzvr;

public final class ParcelableRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzvr[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        zzve request = null;
        Bundle bundle = null;
        long j = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header hold the field id, and the full header is passed on
            // so the reader can find the field's size.
            int i = 65535 & readInt;
            if (i == 1) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (i == 2) {
                j = SafeParcelReader.readLong(parcel, readInt);
            } else if (i == 3) {
                request = SafeParcelReader.createParcelable(parcel, readInt, zzve.CREATOR);
            } else if (i != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzvr(str, j, request, bundle);
    }
}
