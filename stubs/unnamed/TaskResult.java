package unnamed;

import java.util.List;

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
}
