package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Holder of the future state markers.
 */
public final class BaseFuture {
    private BaseFuture() {
    }

    /** The state of a cancelled future. */
    public static final class CancelledResult {
        public final boolean interrupted;

        public CancelledResult(boolean interrupted) {
            this.interrupted = interrupted;
        }
    }
}
