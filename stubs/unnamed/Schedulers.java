package unnamed;

import com.google.common.util.concurrent.ExecutionList;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/** Stand-in for AdMob's executor pools (not served): three TaskSchedulers over JDK thread pools. */
public final class Schedulers {
    public static final TaskScheduler standard = new PoolScheduler(Executors.newCachedThreadPool());
    public static final TaskScheduler secondary = new PoolScheduler(Executors.newSingleThreadExecutor());
    public static final TaskScheduler alternate = new PoolScheduler(Executors.newCachedThreadPool());

    private Schedulers() {
    }

    /** Runs each submitted Callable on the pool as a Task. */
    static final class PoolScheduler implements TaskScheduler {
        private final ExecutorService pool;

        PoolScheduler(ExecutorService pool) {
            this.pool = pool;
        }

        @Override
        public void execute(Runnable command) {
            pool.execute(command);
        }

        @Override
        public <T> Task<T> submit(Callable<T> callable) {
            PoolTask<T> task = new PoolTask<>(callable);
            pool.execute(task);
            return task;
        }
    }

    /** A FutureTask whose listeners run once it is done. */
    static final class PoolTask<V> extends FutureTask<V> implements Task<V> {
        private final ExecutionList listeners = new ExecutionList();

        PoolTask(Callable<V> callable) {
            super(callable);
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            listeners.add(listener, executor);
        }

        @Override
        protected void done() {
            listeners.execute();
        }
    }
}
