/*
 * Provider that builds a new ComposedService on every get call from the current values of four
 * lazy suppliers.
 */
package unnamed;

public final class DependencyFactory2 implements Provider {
    public final Lazy<ServiceConfig> configProvider;
    public final Lazy<ServiceRunner> runnerProvider;
    public final Lazy<ServiceListener> listenerProvider;
    public final Lazy<ServiceStore> storeProvider;

    @Override
    public Object get() {
        // Every call queries each supplier, in the order config, runner, listener, store.
        ServiceConfig config = configProvider.get();
        ServiceRunner runner = runnerProvider.get();
        ServiceListener listener = listenerProvider.get();
        ServiceStore store = storeProvider.get();
        // ComposedService takes the store third and the listener last, which differs from the
        // field and constructor order.
        return new ComposedService<>(config, runner, store, listener);
    }

    public DependencyFactory2(Lazy<ServiceConfig> configProvider, Lazy<ServiceRunner> runnerProvider, Lazy<ServiceListener> listenerProvider, Lazy<ServiceStore> storeProvider) {
        super();
        this.configProvider = configProvider;
        this.runnerProvider = runnerProvider;
        this.listenerProvider = listenerProvider;
        this.storeProvider = storeProvider;
    }
}
