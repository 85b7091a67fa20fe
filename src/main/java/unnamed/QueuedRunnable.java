/*
 * When run, adds the wrapped task to the owner's queue and flushes it. The owner must first pass
 * its initialization check and the scheduler's thread check, and the queue list is created on
 * first use.
 */
package unnamed;

import java.util.ArrayList;

public final class QueuedRunnable implements Runnable {
    public final ServiceManager owner;
    public final Runnable task;

    public QueuedRunnable(ServiceManager owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        ServiceManager manager = this.owner;
        manager.checkInitialized();
        Runnable runnable = this.task;
        manager.getScheduler().checkOnThread();
        if (manager.queuedTasks == null) {
            manager.queuedTasks = new ArrayList<>();
        }
        manager.queuedTasks.add(runnable);
        manager.flushQueuedTasks();
    }
}
