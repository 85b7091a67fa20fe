/*
 * Runs a callable on a given executor when the AggregateResult base starts execution, and makes
 * the callable's outcome this future's value. The task field holds the pending CallableTask.
 * executeDelegate dispatches it, interruptTask interrupts it, and it is dropped once the output
 * future is done.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class AsyncCallableFuture<V> extends AggregateResult<Object, V> {
    public CallableTask<?> task;

    /**
     * Input values are ignored, because the output comes only from the callable.
     */
    @Override
    public final void collectValue(int index, @NullableDecl Object value) {
    }

    public AsyncCallableFuture(ReadOnlyCollection<? extends ListenableResult<?>> futures, boolean allMustSucceed, Executor executor, Callable<V> callable) {
        super(futures, allMustSucceed, false);
        this.task = new CallableTask<>(this, callable, executor);
        init();
    }

    @Override
    public final void executeDelegate() {
        // The field is copied to a local so that clearing it concurrently cannot change it between
        // the null check and its use.
        CallableTask<?> task = this.task;
        if (task != null) {
            try {
                task.executor.execute(task);
            } catch (RejectedExecutionException e) {
                task.future.setException(e);
            }
        }
    }

    @Override
    public final void onOutputStateChanged(AggregateResult.ReleaseReason reason) {
        super.onOutputStateChanged(reason);
        if (reason == AggregateResult.ReleaseReason.OUTPUT_FUTURE_DONE) {
            // Clearing the reference lets the callable and executor be collected, and later
            // executeDelegate or interruptTask calls then do nothing.
            this.task = null;
        }
    }

    @Override
    public final void interruptTask() {
        CallableTask<?> task = this.task;
        if (task != null) {
            task.interrupt();
        }
    }
}
