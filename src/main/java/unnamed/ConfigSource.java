package unnamed;

import java.util.Map;

/**
 * Provides a map of string settings.
 */
public interface ConfigSource {

  // Shared instance built from the values of a new builder
  static final ConfigSource instance = createDefault();

  Map<String, String> getValues();

  static ConfigSource createDefault() {
    LazyHeaders.Builder builder = new LazyHeaders.Builder();
    return new LazyHeaders(builder.headers);
  }

}
