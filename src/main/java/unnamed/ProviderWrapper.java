/*
 * A factory whose get() takes an AdEventReporter from the wrapped provider. It pairs the reporter
 * with the shared AdExecutors.executor in a new ProviderBinding on each call.
 */
package unnamed;

public final class ProviderWrapper implements ProviderFactory {

    public final Provider<AdEventReporter> provider;

    public ProviderWrapper(Provider<AdEventReporter> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        AdEventReporter instance = this.provider.get();
        return new ProviderBinding<>(instance, AdExecutors.executor);
    }
}
