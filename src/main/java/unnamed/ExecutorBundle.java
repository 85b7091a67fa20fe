/*
 * Immutable holder that groups an executor with a result listener and a task dispatcher, so the
 * three are passed around as one value.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBundle {
    public final Executor executor;
    public final ResultListener resultListener;
    public final TaskDispatcher taskDispatcher;

    public ExecutorBundle(Executor executor, ResultListener resultListener, TaskDispatcher taskDispatcher) {
        this.executor = executor;
        this.resultListener = resultListener;
        this.taskDispatcher = taskDispatcher;
    }
}
