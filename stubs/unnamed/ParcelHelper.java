package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for AdMob's parcel helpers (not served) under the name some proxies call: the same work as ParcelUtils. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelUtils.writeParcelable(parcel, value);
    }
}
