/*
 * Builds a new ExecutorBundle on every get call. The executor, context and settings each come from
 * their own injected provider at call time, so the bundle holds whatever those providers return at
 * that moment.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory implements ProviderFactory {

    public final Provider<Executor> executorProvider;
    public final Provider<BundleContext> contextProvider;
    public final Provider<BundleSettings> settingsProvider;

    public ServiceFactory(Provider<Executor> executorProvider, Provider<BundleContext> contextProvider, Provider<BundleSettings> settingsProvider) {


        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        Object executor =  executorProvider.get();
        Object context = contextProvider.get();
        Object settings = settingsProvider.get();
        // Each value comes from a provider typed to match, so these casts only restore the static
        // types lost by storing them as Object.
        return new ExecutorBundle((Executor)executor, (BundleContext)context, (BundleSettings)settings);
    }
}
