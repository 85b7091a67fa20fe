package unnamed;

/** Stand-in for a library's result settings (not served): the flags CompositeListener reads. */
public final class ResultsConfig {
    public static int flags;

    private ResultsConfig() {
    }
}
