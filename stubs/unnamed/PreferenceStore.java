package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The stored request statistics, with the last sync time and attempt count a SyncTracker keeps.
 */
public interface PreferenceStore extends RequestStatsStore {
    long getLastSyncTime();

    void setLastSyncTime(long time);

    int getAttemptCount();

    void setAttemptCount(int count);
}
