package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A sync not yet done.
 */
public class PendingSync {
}
