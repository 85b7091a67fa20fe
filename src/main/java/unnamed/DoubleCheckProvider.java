/*
 * Holds a delegate provider and forwards get() to it. While the delegate is
 * EmptyProvider.INSTANCE, new listeners are chained into listener; otherwise each new listener is
 * called at once with the delegate.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public class DoubleCheckProvider<T> implements Provider<T>, DeferredValue<T> {
    public static final int UNINITIALIZED_STATE = 0;
    public volatile Provider<T> delegate;
    public DeferredValue.Listener<T> listener;

    public DoubleCheckProvider(DeferredValue.Listener<T> listener, Provider<T> delegate) {
        this.listener = listener;
        this.delegate = delegate;
    }

    @Override
    public void addListener(DeferredValue.Listener<T> newListener) {
        // Fast path: one read of the volatile field without locking, enough when the delegate is
        // already resolved.
        Provider<T> current = this.delegate;
        EmptyProvider empty = EmptyProvider.INSTANCE;
        if (current != empty) {
            newListener.onAvailable(current);
            return;
        }
        Provider<T> resolved = null;
        synchronized (this) {
            Provider latest = this.delegate;
            // Checked again under the lock, because the delegate may have changed since the first
            // read.
            if (latest != empty) {
                resolved = latest;
            } else {
                // Still unresolved: chain the new listener behind the existing ones
                this.listener = new ChainedListener(this.listener, newListener);
            }
        }
        if (resolved != null) {
            // The callback runs outside the lock so that listener code does not hold the monitor.
            newListener.onAvailable(resolved);
        }
    }

    @Override
    public T get() {
        return this.delegate.get();
    }
}
