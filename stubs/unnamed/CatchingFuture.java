package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Stand-in for AdMob's shaded Guava AbstractCatchingFuture (package-private in the served Guava): run
 * as a listener of the input; when the input failed with the given exception type, the fallback's
 * result takes the place of the failure.
 */
public abstract class CatchingFuture<V, X extends Throwable, F, T> extends AbstractFuture<V> implements Task<V>, Runnable {
    private Task<? extends V> input;
    private Class<X> exceptionType;
    private F fallback;

    public CatchingFuture(Task<? extends V> input, Class<X> exceptionType, F fallback) {
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    public abstract void setResultFromDelegate(T result);

    public abstract T applyFallback(F fallback, X throwable) throws Exception;

    @Override
    public final void run() {
        Task<? extends V> localInput = input;
        Class<X> localType = exceptionType;
        F localFallback = fallback;
        if (localInput == null || localType == null || localFallback == null || isCancelled()) {
            return;
        }
        input = null;
        Throwable failure;
        try {
            set(Futures.getDone(localInput));
            return;
        } catch (ExecutionException e) {
            failure = e.getCause();
        } catch (CancellationException e) {
            // A cancelled input cancels this future here; Guava takes the CancellationException as
            // the failure, so a matching fallback could handle it.
            cancel(false);
            return;
        }
        if (!localType.isInstance(failure)) {
            setException(failure);
            return;
        }
        T result;
        try {
            result = applyFallback(localFallback, localType.cast(failure));
        } catch (Exception e) {
            setException(e);
            return;
        } finally {
            exceptionType = null;
            fallback = null;
        }
        setResultFromDelegate(result);
    }

    /** Completes this future with the outcome of the given task once that is done. */
    @SuppressWarnings("unchecked")
    public final void setDelegate(Object delegate) {
        Task<? extends V> task = (Task<? extends V>) delegate;
        task.addListener(() -> {
            try {
                set(Futures.getDone(task));
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (CancellationException e) {
                cancel(false);
            }
        }, MoreExecutors.directExecutor());
    }
}
