package unnamed;

/** Stand-in for an AdMob internal (not served): an ad tracker that an AdViewMonitor watches with. */
public interface AdTracker {
}
