package unnamed;

/** Stand-in for an AdMob internal (not served): a service composed of its config, runner, store and listener. */
public final class ComposedService<L extends ServiceListener> {
    public final ServiceRunner runner;
    public final ServiceStore store;
    public final L listener;

    public ComposedService(ServiceConfig config, ServiceRunner runner, ServiceStore store, L listener) {
        this.runner = runner;
        this.store = store;
        this.listener = listener;
    }
}
