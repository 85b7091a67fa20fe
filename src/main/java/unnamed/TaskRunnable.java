/*
 * Continuation step: unless the pending task was cancelled, it runs the owner's worker on the task
 * and settles the owner's completion with the worker's result or exception. Cancellation is passed
 * on as cancelling the completion.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class TaskRunnable implements Runnable {
    public final Task task;
    public final TaskOwner owner;

    public TaskRunnable(TaskOwner taskOwner, Task pendingTask) {
        this.owner = taskOwner;
        this.task = pendingTask;
    }

    @Override
    public final void run() {
        if (this.task.isCanceled()) {
            this.owner.completion.cancel();
            return;
        }
        Object result;
        try {
            result = this.owner.worker.then(this.task);
        } catch (RuntimeExecutionException e) {
            // A wrapped execution failure is unwrapped so the completion receives the original
            // exception; a cause that is not an Exception, such as an Error, keeps the wrapper.
            if (e.getCause() instanceof Exception) {
                this.owner.completion.setException((Exception) e.getCause());
            } else {
                this.owner.completion.setException(e);
            }
            return;
        } catch (Exception e2) {
            this.owner.completion.setException(e2);
            return;
        }
        // Reached only when the worker returned normally.
        this.owner.completion.setResult(result);
    }
}
