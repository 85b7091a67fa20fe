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

        public CancelledResult(boolean interrupted) {
        }
    }
}
