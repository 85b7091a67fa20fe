package unnamed;

/** Stand-in for an AdMob cached result (not served): the time it was stored. */
public class CachedResult {
    public long timestamp;
}
