package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for an AdMob task-graph node (not served): the executor it belongs to, its tag, what it
 * waits for and its future; only the members the residue uses.
 */
public class TaskResult<O> {
    public final TaskExecutor session;
    public final Object tag;
    public final Object prerequisite;
    public final List<?> inputs;
    public final Task<O> future;

    public TaskResult(TaskExecutor session, Object tag, Object prerequisite, List<?> inputs, Task<O> future) {
        this.session = session;
        this.tag = tag;
        this.prerequisite = prerequisite;
        this.inputs = inputs;
        this.future = future;
    }

    // The builder steps of a task node (for CookieManagerProvider).

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "TaskResult timeout");
        thread.setDaemon(true);
        return thread;
    });

    /** The same node, failing with a TimeoutException if its future is not done within the time. */
    public TaskResult<O> withTimeout(long timeout, TimeUnit unit) {
        return new TaskResult<>(session, tag, prerequisite, inputs,
                toTask(Futures.withTimeout(toListenable(future), timeout, unit, TIMER)));
    }

    /** The same node, whose failures of the given type are replaced by the fallback's future. */
    public <X extends Throwable> TaskResult<O> catching(Class<X> exceptionType, AsyncFallback<? super X, ? extends O> fallback) {
        return new TaskResult<>(session, tag, prerequisite, inputs,
                toTask(Futures.catchingAsync(toListenable(future), exceptionType,
                        x -> toListenable(fallback.apply(x)), MoreExecutors.directExecutor())));
    }

    /** The node's future. */
    public Task<O> build() {
        return future;
    }

    private static <V> ResultFuture<V> toListenable(Task<? extends V> task) {
        ResultFuture<V> result = new ResultFuture<>();
        task.addListener(() -> {
            try {
                result.set(Futures.getDone(task));
            } catch (ExecutionException e) {
                result.setException(e.getCause());
            } catch (CancellationException e) {
                result.cancel(false);
            }
        }, MoreExecutors.directExecutor());
        return result;
    }

    private static <V> ResultFuture<V> toTask(ListenableFuture<V> listenable) {
        ResultFuture<V> result = new ResultFuture<>();
        listenable.addListener(() -> {
            try {
                result.set(Futures.getDone(listenable));
            } catch (ExecutionException e) {
                result.setException(e.getCause());
            } catch (CancellationException e) {
                result.cancel(false);
            }
        }, MoreExecutors.directExecutor());
        return result;
    }
}
