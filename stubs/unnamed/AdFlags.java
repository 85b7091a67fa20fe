package unnamed;

/** Stand-in for AdMob's flag table (not served): the flags the residue reads, with their defaults. */
public final class AdFlags {
    /** After this many milliseconds without a request, the request statistics start over (one hour). */
    public static final Flag<Long> statsResetInterval = new Flag<>("statsResetInterval", 3600000L);

    private AdFlags() {
    }
}
