/*
 * On every get call, fetches a Service from serviceProvider and wraps it in a new ProviderBinding
 * with Defaults.DEFAULT.
 */
package unnamed;

public final class ConfigProvider2 implements ProviderFactory {
    public final Provider<Service> serviceProvider;

    public ConfigProvider2(Module module, Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        Service service = serviceProvider.get();
        return new ProviderBinding<Service>(service, Defaults.DEFAULT);
    }
}
