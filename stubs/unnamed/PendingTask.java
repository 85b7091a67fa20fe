package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for an AdMob internal (not served): a task of a given type made by a TaskFactory, still
 * waiting for its work; only the members the residue uses.
 */
public class PendingTask {
    public final TaskFactory owner;
    public final Object type;

    public PendingTask(TaskFactory owner, Object type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Runs the callable on the standard ads pool as a node tagged with this task's type, reporting
     * to the given graph executor.
     */
    public <O> TaskResult<O> runTask(Callable<O> callable, TaskExecutor session) {
        TaskResult<O> started = owner.runTask(callable, Schedulers.standard);
        return new TaskResult<>(session, type, started.prerequisite, started.inputs, started.future);
    }
}
