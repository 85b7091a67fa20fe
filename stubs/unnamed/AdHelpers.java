package unnamed;

import com.google.android.gms.internal.ads.zzve;

/** Stand-in for AdMob's error helpers (not served): builds the error parcel for an internal error code. */
public final class AdHelpers {
    private AdHelpers() {
    }

    /**
     * The error for code in the ads domain; message defaults to the code's name. The error parcel
     * here has no field for a cause, so cause is not carried.
     */
    public static zzve createError(AdErrorCode code, String message, zzve cause) {
        return new zzve(code.code, message != null ? message : code.name(), "com.google.android.gms.ads");
    }
}
