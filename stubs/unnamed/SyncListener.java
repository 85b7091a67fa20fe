package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Told of a sync.
 */
public interface SyncListener {
}
