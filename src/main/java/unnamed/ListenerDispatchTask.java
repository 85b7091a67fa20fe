/*
 * Captures a task result and a transfer task at construction; when run, it passes the transfer
 * task to the listener of the result's session.
 */
package unnamed;

public final class ListenerDispatchTask implements Runnable {
    public final TaskResult taskData;
    public final TransferTask transferTask;

    @Override
    public final void run() {
        this.taskData.session.listener.dispatch(this.transferTask);
    }

    public ListenerDispatchTask(TaskResult taskData, TransferTask transferTask) {
        this.taskData = taskData;
        this.transferTask = transferTask;
    }
}
