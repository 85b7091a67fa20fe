package unnamed;

/** Stand-in for an AdMob internal (not served): only the members the residue calls. */
/**
 * The flags the residue reads through AdsSdk.
 */
public final class AdFlags {
    public static final Flag<Long> STATE_EXPIRY_MILLIS = new Flag<>("gads:state_expiry_millis", 3600000L);
    public static final Flag<Boolean> FILL_CONTAINER = new Flag<>("gads:fill_container", false);
}
