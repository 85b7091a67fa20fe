package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for AdMob's parcel helpers (not served): only the members the residue calls. A nullable
 * parcelable travels as a presence int (0 or 1) followed by its fields; an interface as its binder.
 */
public final class ParcelUtils {
    public static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    private ParcelUtils() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    /** The request's values as a bundle for the service, with the caller's package. */
    public static Bundle wrap(Context context, AdRequestConfig2 config) {
        Bundle bundle = new Bundle();
        bundle.putString("package", context.getPackageName());
        bundle.putLong("birthday", config.birthday == null ? -1L : config.birthday.getTime());
        bundle.putInt("gender", config.gender);
        bundle.putParcelable("location", config.location);
        bundle.putBundle("network_extras", config.networkExtras);
        bundle.putBundle("publisher_extras", config.publisherExtras);
        bundle.putBoolean("manual_impressions", config.manualImpressionsEnabled);
        bundle.putInt("request_agent", config.requestAgent);
        return bundle;
    }
}
