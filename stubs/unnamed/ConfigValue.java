package unnamed;

/** Stand-in for a library config value (not served): ConfigHolder only holds it. */
public class ConfigValue {
}
