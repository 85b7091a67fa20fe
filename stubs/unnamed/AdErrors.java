package unnamed;

import com.google.android.gms.internal.ads.zzve;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Turns a load failure into the error parcel reported to listeners.
 */
public final class AdErrors {
    /** AdRequest.ERROR_CODE_INTERNAL_ERROR. */
    private static final int INTERNAL_ERROR = 0;

    private AdErrors() {
    }

    /** The request's own error when it has one; otherwise an internal error carrying the failure's message. */
    public static zzve toErrorParcel(Throwable failure, zzve context) {
        if (context != null) {
            return context;
        }
        String message = failure != null && failure.getMessage() != null ? failure.getMessage() : "Internal error.";
        return new zzve(INTERNAL_ERROR, message, "com.google.android.gms.ads");
    }
}
