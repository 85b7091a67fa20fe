/*
 * Completion source that also exposes a future-style view of its own task. Listeners, cancellation
 * and blocking get all work on getTask(). Cancelling completes the task with a
 * CancellationException, and both get methods return through result(), which rethrows that case.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PresentValue<T> extends TaskCompletionSource<T> implements Task<T> {
    public final T value;

    public PresentValue(T t) {
        this.value = t;
    }

    // The future face of this source: it reads the state of getTask().

    @Override
    public void addListener(Runnable listener, Executor executor) {
        getTask().addOnCompleteListener(executor, task -> listener.run());
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Returns false, changing nothing, when the task already has a result or exception.
        return trySetException(new CancellationException());
    }

    @Override
    public boolean isCancelled() {
        return getTask().isComplete() && getTask().getException() instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return getTask().isComplete();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        CountDownLatch done = new CountDownLatch(1);
        // A listener added to a completed task still runs, so the latch is released even when the
        // task finished before this call. Runnable::run runs the listener on the calling or
        // completing thread.
        getTask().addOnCompleteListener(Runnable::run, task -> done.countDown());
        done.await();
        return result();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        CountDownLatch done = new CountDownLatch(1);
        getTask().addOnCompleteListener(Runnable::run, task -> done.countDown());
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private T result() throws ExecutionException {
        Exception e = getTask().getException();
        if (e instanceof CancellationException) {
            // Cancellation is rethrown as it is, while any other failure is wrapped in
            // ExecutionException, as the Future contract expects.
            throw (CancellationException) e;
        }
        if (e != null) {
            throw new ExecutionException(e);
        }
        return getTask().getResult();
    }
}
