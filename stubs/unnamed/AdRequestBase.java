package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Base of the ad request kinds.
 */
public abstract class AdRequestBase {
}
