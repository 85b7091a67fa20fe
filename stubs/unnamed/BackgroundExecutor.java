package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The ads background executor: runs tasks off the main thread.
 */
public final class BackgroundExecutor implements Executor {
    private final Executor delegate;

    public BackgroundExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
