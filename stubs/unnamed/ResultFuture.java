package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ExecutionList;

/**
 * Stand-in for an AdMob-shaded Guava SettableFuture (not served under this name): the served Guava
 * AbstractFuture with public set/setException and a listener list that runs when the future completes;
 * a Task like the other residue futures.
 */
public class ResultFuture<V> extends AbstractFuture<V> implements Task<V> {
    public final ExecutionList listeners = new ExecutionList();

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    protected void afterDone() {
        listeners.execute();
    }
}
