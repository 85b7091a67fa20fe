/*
 * Copies the defaults map of a Config when constructed, and build hands this builder to a new
 * ConfigSettings and fills its values with that copy. Changes made to settings.defaults after
 * construction do not reach the copy.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ConfigSettingsBuilder {
    public final Config settings;
    public final Executor executor;
    public final Map<String, String> defaults;

    public ConfigSettingsBuilder(Config settings, Executor executor) {
        this.settings = settings;
        Objects.requireNonNull(settings);
        this.defaults = new HashMap<>(settings.defaults);
        this.executor = executor;
    }

    public final ConfigSettings build() {
        ConfigSettings configSettings = new ConfigSettings(this);
        configSettings.values.putAll(this.defaults);
        return configSettings;
    }
}
