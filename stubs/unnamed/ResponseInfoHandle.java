package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Remote response info of a loaded ad.
 */
public interface ResponseInfoHandle {
}
