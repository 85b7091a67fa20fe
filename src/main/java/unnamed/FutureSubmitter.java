/*
 * Holds a future source and a cancel-propagation flag, and each submit wraps them with the given
 * callable and executor in a new g14.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class FutureSubmitter<V> {
    public final boolean propagateCancel;
    public final pz3<v14<? extends V>> futureSource;

    public FutureSubmitter(boolean propagateCancel, pz3<v14<? extends V>> futureSource, p14 ignored) {
        this.propagateCancel = propagateCancel;
        this.futureSource = futureSource;
    }

    public final <C> v14<C> submit(Callable<C> callable, Executor executor) {
        return new g14<>(futureSource, propagateCancel, executor, callable);
    }
}
