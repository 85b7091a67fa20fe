package unnamed;

import java.util.Map;

/** Stand-in for an AdMob internal (not served): a set of string settings; the residue copies entries or defaults. */
public class Config {
    public final Map<String, String> entries;
    public final Map<String, String> defaults;

    public Config(Map<String, String> entries, Map<String, String> defaults) {
        this.entries = entries;
        this.defaults = defaults;
    }
}
