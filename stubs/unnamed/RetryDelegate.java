package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Runs one attempt of a retrying call.
 */
public interface RetryDelegate<R> {
}
