package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** Stand-in for AdMob's shaded SettableFuture (not served): a Task completed by set or setException, built on Guava's AbstractFuture. */
public final class SettableTask<V> extends AbstractFuture<V> implements Task<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
