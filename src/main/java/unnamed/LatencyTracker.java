/*
 * Counts ad requests for one key and measures how long the current session has run, all under
 * lock. Session data is read from and stored in a RequestStatsStore.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzvk;

import javax.annotation.concurrent.GuardedBy;

public final class LatencyTracker {
  public final String key;
  public final RequestStatsStore clock;
  public long lastRequestTime = -1;
  public long firstRequestTime = -1;
  /**
   * Starts at -1, so the first counted request makes it 0.
   */
  @GuardedBy("lock")
  public int pendingRequests = -1;

  public int attempts = -1;
  public long totalLatency = 0;
  public final Object lock = new Object();

  @GuardedBy("lock")
  public int activeCount = 0;
  @GuardedBy("lock")
  public int completedCount = 0;

  public LatencyTracker(String str, RequestStatsStore store) {
    this.key = str;
    this.clock = store;
  }


  public final void recordRequest(zzvk adRequest, long timestamp) {
    synchronized (this.lock) {
      long lastUpdate = this.clock.getLastUpdateTime();
      long now = AdsServices.instance.clock.currentTimeMillis();
      // On the first call only, the stored count is resumed. If the store was last updated longer
      // ago than the statsResetInterval flag, counting restarts from -1 instead.
      if (this.firstRequestTime == -1) {
        if (now - lastUpdate > AdsConfig.instance.flags.get(AdFlags.statsResetInterval).longValue()) {
          this.attempts = -1;
        } else {
          this.attempts = this.clock.getRequestCount();
        }
        this.firstRequestTime = timestamp;
        this.lastRequestTime = this.firstRequestTime;
      } else {
        this.lastRequestTime = timestamp;
      }
      // Requests whose extras carry the value 1 under the empty key are not counted.
      if (adRequest == null || adRequest.f == null || adRequest.f.getInt("", 2) != 1) {
        this.pendingRequests++;
        this.attempts++;
      // attempts reaching 0 marks a fresh session: from -1, one counted request gives 0, so the
      // session start becomes now. Resuming a stored count of 4 gives 5, and totalLatency becomes
      // now minus the stored start.
      if (this.attempts == 0) {
          this.totalLatency = 0;
          this.clock.setSessionStartTime(now);
        } else {
          this.totalLatency = now - this.clock.getSessionStartTime();
        }
      }
    }
  }

}
