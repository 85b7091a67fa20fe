package unnamed;

/** Stand-in for an AdMob internal (not served): only the members the residue calls. */
/**
 * A named setting with its default value (AdMob's flag holder).
 */
public class Flag<T> {
    public final String key;
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
