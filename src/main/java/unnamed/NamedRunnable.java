package unnamed;

/**
 * A {@link Runnable} which sets the thread name for the duration of the runnable's execution.
 */
public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String format, Object... args) {
        // The name is formatted once, here, rather than on every run.
        this.threadName = Strings.format(format, args);
    }

    /**
     * Performs the actual runnable work.
     */
    public abstract void doRun();

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            doRun();
        } finally {
            // The old name is restored even if doRun throws, so pooled threads keep their own
            // name.
            Thread.currentThread().setName(oldName);
        }
    }
}
