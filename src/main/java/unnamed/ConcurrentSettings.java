/*
 * Holds a thread-safe copy of the config's string entries together with the tracker passed in.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentSettings {
  public ConcurrentHashMap<String, String> values;
  public final SyncTracker tracker;

  public ConcurrentSettings(Config config, SyncTracker syncTracker) {
    // Copying into a new map means later changes here do not alter config.entries.
    values = new ConcurrentHashMap<>(config.entries);
    tracker = syncTracker;
  }
}
