package unnamed;

import com.google.android.gms.internal.ads.zzve;

/** Stand-in for AdMob's error helpers (not served): builds the error parcel for an internal error code. */
public final class AdHelpers {
    private AdHelpers() {
    }

    /** The error for code; message defaults to the code's name, and cause is carried only for its domain. */
    public static zzve createError(AdErrorCode code, String message, zzve cause) {
        String domain = cause != null ? cause.f : "com.google.android.gms.ads";
        return new zzve(code.code, message != null ? message : code.name(), domain);
    }
}
