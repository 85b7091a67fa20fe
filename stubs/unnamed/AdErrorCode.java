package unnamed;

/** Stand-in for AdMob's internal error codes (not served): each with the public error code it reports. */
public enum AdErrorCode {
    /** Reported as the public "invalid request" code. */
    INVALID_AD_UNIT_ID(1),
    /** Reported as the public "internal error" code (for SecureStreamFetcher). */
    INTERNAL_ERROR(0);

    public final int code;

    AdErrorCode(int code) {
        this.code = code;
    }
}
