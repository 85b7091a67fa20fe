/*
 * Rebuilds a zzatg from a Parcel. It first gets a bound from SafeParcelReader, then reads one int
 * header per field while the data position stays below that bound. It keeps the
 * ParcelFileDescriptor stored under field id 2 and skips every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzatg;

public final class ParcelHolderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int validParcel = SafeParcelReader.u(parcel);
        // Stays null when no field with id 2 is present, so the zzatg is then built with null.
        ParcelFileDescriptor parcelFileDescriptor = null;

        while (parcel.dataPosition() < validParcel) {

            int parcelField = parcel.readInt();

            // The low 16 bits of the header are the field id; for example, header 0x00040002 gives
            // id 2.
            if ((65535 & parcelField) != 2) {
                SafeParcelReader.t(parcel,parcelField);

            } else {
                parcelFileDescriptor = SafeParcelReader.f(parcel, parcelField, ParcelFileDescriptor.CREATOR); ;
            }
        }

        SafeParcelReader.l(parcel, validParcel);
        return new zzatg(parcelFileDescriptor);
    }


    @Override
    public final Object[] newArray(int size) {
        return new zzatg[size];
    }
}
