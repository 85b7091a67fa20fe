package unnamed;

/** Stand-in for an AdMob internal (not served): request info, of which the residue only passes its Builder along. */
public final class AdRequestInfo {
    private AdRequestInfo() {
    }

    /** The builder an AdViewMonitor is given. */
    public static final class Builder {
    }
}
