package unnamed;

/** Stand-in for an AdMob task-graph executor (not served): only the members the residue uses. */
public class TaskExecutor {
    public final Listener listener;

    public TaskExecutor(Listener listener) {
        this.listener = listener;
    }

    /** Hears of each task the executor hands on. */
    public interface Listener {
        void dispatch(TransferTask task);
    }

    /** The prerequisite of a task that waits for nothing. */
    public static final Object INITIAL = new Object();
}
