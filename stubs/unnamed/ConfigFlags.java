package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Flags read through AdsRuntime.
 */
public final class ConfigFlags {
    public static final Flag<Boolean> videoMetadataEvents = new Flag<>("gads:video_metadata_events", false);

    private ConfigFlags() {
    }
}
