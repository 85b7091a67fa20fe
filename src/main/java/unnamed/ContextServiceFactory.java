/*
 * Dependency provider that builds a new ContextService on each get call from a Context and a
 * SyncTracker pulled from its two providers at that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements ProviderFactory {
    public final Provider<Context> contextProvider;
    public final Provider<SyncTracker> configProvider;

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        SyncTracker config = configProvider.get();
        // Nothing is cached, so every call returns a fresh instance.
        return new ContextService(context, config);
    }

    public ContextServiceFactory(Provider<Context> contextProvider, Provider<SyncTracker> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

}
