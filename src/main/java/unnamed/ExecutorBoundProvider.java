/*
 * On every get call it pulls a ConfigProvider and an Executor from its two providers and pairs
 * them in a new ProviderBinding. Nothing is cached, so the instances returned depend on the
 * providers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBoundProvider implements ProviderFactory {

    public final InstanceProvider<ConfigProvider> serviceProvider;
    public final InstanceProvider<Executor> executorProvider;

    public ExecutorBoundProvider(InstanceProvider<ConfigProvider> serviceProvider, InstanceProvider<Executor> executorProvider) {
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ConfigProvider mService = this.serviceProvider.get();
        Executor provider = this.executorProvider.get();
        return new ProviderBinding<>(mService, provider);
    }
}
