package unnamed;

import java.util.List;

/** Stand-in for a Play services measurement manager (not served): only the members QueuedRunnable uses. */
public abstract class ServiceManager {
    public List<Runnable> queuedTasks;

    public abstract void checkInitialized();

    public abstract Scheduler getScheduler();

    public abstract void flushQueuedTasks();

    /** The thread the manager's work runs on. */
    public interface Scheduler {
        void checkOnThread();
    }
}
