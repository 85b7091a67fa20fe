/*
 * Creates a new ProviderBinding on every get, pulling a ServiceClient and an Executor from the two
 * held providers at call time rather than at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ProviderBindingFactory implements ProviderFactory {

    public final DependencyProvider<ServiceClient> clientProvider;
    public final DependencyProvider<Executor> executorProvider;

    public ProviderBindingFactory(DependencyProvider<ServiceClient> clientProvider, DependencyProvider<Executor> executorProvider) {
        this.clientProvider = clientProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The client is fetched first, then the executor; each call asks both providers again.
        ServiceClient dependency1 = clientProvider.get();
        Executor dependency2 = executorProvider.get();
        return new ProviderBinding<>(dependency1, dependency2);
    }
}
