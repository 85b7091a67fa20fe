package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Times syncs.
 */
public class SyncTimer {
}
