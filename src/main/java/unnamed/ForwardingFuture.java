/*
 * Forwards listener registration to a wrapped Task and returns that Task from delegate() for the
 * ForwardingBase superclass.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;

public class ForwardingFuture extends ForwardingBase implements Task {
    public final Task delegate;

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    public ForwardingFuture(Task future) {
        super();

        // A null task fails here with a NullPointerException rather than at first use.
        Objects.requireNonNull(future);
        delegate = future;
    }

    @Override
    protected Task delegate() {
        return delegate;
    }
}
