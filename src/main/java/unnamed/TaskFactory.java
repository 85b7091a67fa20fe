/*
 * Builds TaskResult objects that share one executor and tag, each starting from
 * TaskExecutor.INITIAL with an empty list; runTask submits a Callable to the given scheduler,
 * runTaskFrom wraps an existing Task, and newTask returns a PendingTask bound to this factory.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class TaskFactory {
	public final TaskExecutor executor;
	public final Object       tag;
	
	public TaskFactory(TaskExecutor executor, Object tag, TaskOptions options) {
		this.executor = executor;
		this.tag = tag;
	}
	
	public final <O> TaskResult<O> runTask(Callable<O> task, TaskScheduler scheduler) {
		return new TaskResult<>(executor, tag, TaskExecutor.INITIAL, Collections.emptyList(), scheduler.submit(task));
	}

	public final <O> TaskResult<O> runTaskFrom(Task<O> source) {
		return new TaskResult<>(executor, tag, TaskExecutor.INITIAL, Collections.emptyList(), source);
	}

	/** A task of the given type, still to be given its work (for CookieManagerProvider). */
	public final PendingTask newTask(Object type) {
		return new PendingTask(this, type);
	}
}
