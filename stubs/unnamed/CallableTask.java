package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for Guava's CombinedFuture.CallableInterruptibleTask (not public in the served Guava):
 * runs the callable and completes the future with its result or failure.
 */
public final class CallableTask<T> implements Runnable {
    public final AggregateResult<?, T> future;
    public final Callable<T> callable;
    public final Executor executor;
    private volatile Thread runner;

    public CallableTask(AggregateResult<?, T> future, Callable<T> callable, Executor executor) {
        this.future = future;
        this.callable = callable;
        this.executor = executor;
    }

    @Override
    public void run() {
        if (future.isDone()) {
            return;
        }
        runner = Thread.currentThread();
        try {
            future.set(callable.call());
        } catch (Exception e) {
            // Only an Exception fails the future here; an Error from the callable escapes run,
            // whereas Guava's task records any Throwable.
            future.setException(e);
        } finally {
            runner = null;
        }
    }

    /** Interrupts the thread running the callable, if any. */
    public void interrupt() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
