package unnamed;

/** Stand-in for an AdMob internal (not served): one shared instance. */
public final class SharedDefaults {
    public static final SharedDefaults instance = new SharedDefaults();

    private SharedDefaults() {
    }
}
