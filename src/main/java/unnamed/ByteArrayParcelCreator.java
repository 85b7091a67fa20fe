/*
 * Rebuilds a zzdud from a Parcel by reading field headers until the data position reaches the
 * bound from SafeParcelReader.u. Each header's field id decides which value it fills, and the two
 * ints and the byte array then go to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzdud;

public final class ByteArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.u(parcel);
        // Fields missing from the parcel keep these defaults: 0 for both ints and null for the
        // array.
        int intValue = 0;

        byte[] byteArray = null;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    intValue = SafeParcelReader.p(parcel, header);
                    break;
                case 2:
                    byte[] proto = SafeParcelReader.d(parcel, header);
                    byteArray = proto;
                    break;
                case 3:
                    secondInt = SafeParcelReader.p(parcel, header);
                    break;
                // Any other id goes to SafeParcelReader.t rather than ending the loop.
                default:
                    SafeParcelReader.t(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        return new zzdud(intValue, byteArray, secondInt);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzdud[i];
    }
}
