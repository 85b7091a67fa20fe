package unnamed;

/** Stand-in for a library binding config (not served): only its options type. */
public final class BindingConfig {
    private BindingConfig() {
    }

    /** Options of one binding. */
    public static class Options {
    }
}
