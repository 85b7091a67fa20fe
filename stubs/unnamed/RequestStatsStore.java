package unnamed;

/** Stand-in for an AdMob internal (not served): the stored request statistics that a LatencyTracker reads and updates. */
public interface RequestStatsStore {
    long getLastUpdateTime();

    int getRequestCount();

    long getSessionStartTime();

    void setSessionStartTime(long time);
}
