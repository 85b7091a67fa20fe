package unnamed;

/** Stand-in for AdMob's flag table (not served): the flags the residue reads, with their defaults. */
public final class AdFlags {
    /** After this many milliseconds without a request, the request statistics start over (one hour). */
    public static final Flag<Long> statsResetInterval = new Flag<>("statsResetInterval", 3600000L);

    private AdFlags() {
    }

    public static final Flag<Long> STATE_EXPIRY_MILLIS = new Flag<>("gads:state_expiry_millis", 3600000L);
    public static final Flag<Boolean> FILL_CONTAINER = new Flag<>("gads:fill_container", false);
}
