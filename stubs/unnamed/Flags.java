package unnamed;

/** Stand-in for AdMob's flag table (not served): the scheduler flags the residue reads, both off by default. */
public final class Flags {
    public static final Flag<Boolean> alternateSchedulerEnabled = new Flag<>("alternateSchedulerEnabled", false);
    public static final Flag<Boolean> secondarySchedulerEnabled = new Flag<>("secondarySchedulerEnabled", false);

    private Flags() {
    }

    public static final Flag<Boolean> rewardedLoaderFlag = new Flag<>("rewardedLoaderFlag", false);
}
