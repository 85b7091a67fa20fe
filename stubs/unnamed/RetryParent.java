package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The call a retry belongs to.
 */
public interface RetryParent {
}
