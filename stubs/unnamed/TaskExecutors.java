package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** Stand-in for an AdMob executors holder (not served): the executor that runs callbacks on the completing thread. */
public final class TaskExecutors {
    public static final Executor defaultExecutor = MoreExecutors.directExecutor();

    private TaskExecutors() {
    }
}
