package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Remote video controller of an ad.
 */
public interface AdVideoController {
}
