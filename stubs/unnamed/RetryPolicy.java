package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Decides whether a failed call is tried again.
 */
public interface RetryPolicy {
}
