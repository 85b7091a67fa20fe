package unnamed;

import java.util.concurrent.Executors;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Hands out the shared ads background executor.
 */
public final class ExecutorSource {
    private static final BackgroundExecutor BACKGROUND = new BackgroundExecutor(Executors.newCachedThreadPool());

    private ExecutorSource() {
    }

    public static BackgroundExecutor backgroundExecutor() {
        return BACKGROUND;
    }
}
