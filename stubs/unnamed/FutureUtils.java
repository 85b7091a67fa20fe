package unnamed;

/** Stand-in for AdMob's shaded Guava Futures (not served): futures that are already complete. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static <T> ResultFuture<T> immediateFuture(T value) {
        ResultFuture<T> future = new ResultFuture<>();
        future.set(value);
        return future;
    }
}
