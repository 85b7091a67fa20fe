package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for an AdMob internal (not served): an executor that runs a Callable and hands back its Task. */
public interface TaskScheduler extends Executor {
    <T> Task<T> submit(Callable<T> callable);
}
