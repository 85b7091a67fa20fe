/*
 * Builds a new SettingsAggregator on each get() from the current values of three providers:
 * settings, a set of config holders and a scheduler service.
 */
package unnamed;

import java.util.Set;

public final class DependencyFactory implements ProviderFactory {
    public final Provider<ConcurrentSettings> contextProvider;
    public final Provider<SchedulerService> schedulerProvider;
    public final Provider<Set<ConfigHolder>> setProvider;

    public DependencyFactory(Provider<ConcurrentSettings> contextProvider, Provider<Set<ConfigHolder>> setProvider, Provider<SchedulerService> schedulerProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached: each call asks all three providers again and returns a fresh
        // aggregator.
        return new SettingsAggregator(this.contextProvider.get(), this.setProvider.get(), this.schedulerProvider.get());
    }
}
