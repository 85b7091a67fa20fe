package unnamed;

/** Stand-in for AdMob's shaded Guava AbstractFuture (obfuscated, not served): only its cancellation record. */
public class o04 {

    /** The value a future holds once cancelled. */
    public static final class d {

        public d(boolean wasInterrupted) {
        }
    }
}
