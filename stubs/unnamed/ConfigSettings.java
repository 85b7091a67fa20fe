package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a library's built settings (not served): the values ConfigSettingsBuilder fills. */
public class ConfigSettings {
    public final Map<String, String> values = new HashMap<>();

    public ConfigSettings(ConfigSettingsBuilder builder) {
    }
}
