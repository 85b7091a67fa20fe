package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Stand-in for AdMob's shaded ListenableFuture (not served): a Future that runs listeners when done. */
public interface Task<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
