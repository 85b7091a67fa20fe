package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Hands out the executor ads tasks run on.
 */
public final class TaskExecutorProvider {
    private TaskExecutorProvider() {
    }

    public static Executor provide() {
        return ExecutorSource.backgroundExecutor();
    }
}
