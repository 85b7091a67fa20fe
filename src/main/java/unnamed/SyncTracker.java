/*
 * Tracks sync state for one key. When init is true it restores the attempt count from the
 * preference store, unless the last sync is older than the configured expiry; otherwise it saves
 * the current time and attempt count back to the store.
 */
package unnamed;

import java.util.HashSet;

public final class SyncTracker implements AppStateListener {
  public final Object lock = new Object();
  public final HashSet<SyncListener> listeners = new HashSet<>();
  public final PreferenceStore store;
  public final SyncTimer timer;
  public final LatencyTracker state;
  public final HashSet<PendingSync> pending = new HashSet<>();
  public boolean initialized = false;

  public SyncTracker(String key, PreferenceStore sharedPref) {
    state = new LatencyTracker(key, sharedPref);
    store = sharedPref;
    timer = new SyncTimer();
  }

  public final void addListener(SyncListener listener) {
    // The listener set is only changed while holding lock.
    synchronized (this.lock) {
      listeners.add(listener);
    }
  }

  @Override
  public final void onStateChanged(boolean init) {
    long time = AdsServices.instance.clock.currentTimeMillis();
    if (init) {
      // With expiry 60000 ms and a last sync 90000 ms ago, attempts resets to -1; at 30000 ms ago
      // the stored count is restored.
      if (time - store.getLastSyncTime()
          > AdsSdk.instance.flags.get(AdFlags.STATE_EXPIRY_MILLIS).longValue()) {
        state.attempts = -1;
      } else {
        state.attempts = store.getAttemptCount();
      }
      initialized = true;
      return;
    }
    // Persisting time and attempts lets the next init call decide whether the stored count is
    // still fresh.
    store.setLastSyncTime(time);
    store.setAttemptCount(state.attempts);
  }
}
