package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Records named events with a value.
 */
public interface EventTracker {
    void record(String event, String value);
}
