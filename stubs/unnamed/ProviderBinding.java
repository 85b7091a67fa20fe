package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for an AdMob internal (not served): a listener bound to the executor it is called on. */
public final class ProviderBinding<T> {
    public final T listener;
    public final Executor executor;

    public ProviderBinding(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
