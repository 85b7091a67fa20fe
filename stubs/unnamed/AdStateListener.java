package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Told of an attached ad's state (only its type is used).
 */
public interface AdStateListener {
}
