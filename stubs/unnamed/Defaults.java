package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** Stand-in for an AdMob internal (not served): the executor a binding runs on by default, the calling thread. */
public final class Defaults {
    public static final Executor DEFAULT = MoreExecutors.directExecutor();

    private Defaults() {
    }
}
