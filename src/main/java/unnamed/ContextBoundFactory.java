/*
 * Factory that, on each get, pulls a Context and a SettingsHolder from its providers and builds a
 * new AdExposureTracker from the context and the settings' gateKeeper.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements ProviderFactory {
    public final Provider<Context> contextProvider;
    public final Provider<SettingsHolder> settingsProvider;

    /**
     * The module argument is accepted but not stored.
     */
    public ContextBoundFactory(ContextModule module, Provider<Context> contextProvider, Provider<SettingsHolder> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        SettingsHolder settings = settingsProvider.get();
        return new AdExposureTracker(context, settings.gateKeeper);
    }
}
