package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Remote correlator handle.
 */
public interface CorrelatorHandle {
}
