/*
 * Rebuilds a zzvp from a Parcel in the safe-parcel layout. createFromParcel reads field headers up
 * to the end position given by SafeParcelReader.u, fills four locals by field id, then builds the
 * object. newArray sizes typed arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzvp;

public final class AdSizeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.u(parcel);
        // Fields absent from the parcel keep these defaults (0, 0, null, 0).
        long longValue = 0L;
        int firstInt = 0;
        int secondInt = 0;
        String text = null;

        int header;
        while (parcel.dataPosition() < end) {
            header = parcel.readInt();
            // The low 16 bits of each header hold the field id. Ids 1 to 4 map to the two ints,
            // the string and the long. Any other id is skipped via SafeParcelReader.t, so unknown
            // fields do not stop the loop.
            switch (65535 & header) {
                case 1:
                    firstInt = SafeParcelReader.p(parcel, header);
                    break;
                case 2:
                    secondInt = SafeParcelReader.p(parcel, header);
                    break;
                case 3:
                    text = SafeParcelReader.g(parcel, header);
                    break;
                case 4:
                    longValue = SafeParcelReader.r(parcel, header);
                    break;
                default:
                    SafeParcelReader.t(parcel, header);
            }
        }

        SafeParcelReader.l(parcel, end);
        return new zzvp(firstInt, secondInt, text, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzvp[size];
    }
}
