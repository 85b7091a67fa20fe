package unnamed;

/** Stand-in for Guava's ImmediateFuture (package-private in the served Guava): futures that are done when made. */
public abstract class ImmediateFuture {
    private ImmediateFuture() {
    }

    /** A future that has already failed with the given throwable. */
    public static final class Failed<V> extends ResultFuture<V> {
        public Failed(Throwable failure) {
            setException(failure);
        }
    }
}
