/*
 * Each get call pulls a RewardEventSource from the provider, asks the module for the reward
 * callback bindings built from it and returns that set. If the module returns null, it throws
 * NullPointerException.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class ProvidesSetFactory implements ProviderFactory {
    public final RewardModule module;
    public final Provider<RewardEventSource> provider;

    public ProvidesSetFactory(RewardModule module, Provider<RewardEventSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Set<ProviderBinding<RewardCallbacks>> a = this.module.provideRewardCallbacks(this.provider.get());
        Objects.requireNonNull(a, "Cannot return null from a non-@Nullable @Provides method");
        return a;
    }
}
