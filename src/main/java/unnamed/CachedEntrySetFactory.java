/*
 * Provider that, on each get, pulls the current binding set from the wrapped provider and wraps it
 * in a new CachedEntrySet, so every call yields a fresh instance.
 */
package unnamed;

import java.util.Set;

public final class CachedEntrySetFactory implements ProviderFactory {
    public final Provider<Set<ProviderBinding<BindingSpec>>> provider;

    public CachedEntrySetFactory(Provider<Set<ProviderBinding<BindingSpec>>> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Provider<Set<ProviderBinding<BindingSpec>>> provider = this.provider;
        Set<ProviderBinding<BindingSpec>> set = provider.get();
        return new CachedEntrySet(set);
    }
}
