package unnamed;

/** Stand-in for AdMob's future helpers (not served): futures that are already complete. */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static <T> ResultFuture<T> forResult(T value) {
        ResultFuture<T> future = new ResultFuture<>();
        future.set(value);
        return future;
    }

    public static <T> ResultFuture<T> fromException(Throwable throwable) {
        ResultFuture<T> future = new ResultFuture<>();
        future.setException(throwable);
        return future;
    }
}
