package unnamed;

/** Stand-in for an AdMob internal (not served): only the members the residue calls. */
/**
 * Reads flag values; with no server-side values here, each flag has its default.
 */
public final class FlagStore {
    public <T> T get(Flag<T> flag) {
        return flag.defaultValue;
    }
}
