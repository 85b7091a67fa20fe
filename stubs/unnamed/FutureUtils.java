package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for AdMob's shaded Guava Futures (not served): futures that are already complete. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static <T> ResultFuture<T> immediateFuture(T value) {
        ResultFuture<T> future = new ResultFuture<>();
        future.set(value);
        return future;
    }

    /**
     * A future with the input's outcome, where a failure of the given type is replaced by the
     * outcome of the fallback, run on the executor (for SecureStreamFetcher).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <V, X extends Throwable> Task<V> catching(Task<? extends V> input, Class<X> exceptionType, Function fallback, Executor executor) {
        AsyncFallback<X, V> async = failure -> {
            try {
                return fallback.apply(failure);
            } catch (Exception e) {
                return TaskUtils.fromException(e);
            }
        };
        ExceptionMappingFuture<V, X> future = new ExceptionMappingFuture<>(input, exceptionType, async);
        input.addListener(future, executor);
        return future;
    }
}
