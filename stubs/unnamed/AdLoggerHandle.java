package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Remote ad logger handle.
 */
public interface AdLoggerHandle {
}
