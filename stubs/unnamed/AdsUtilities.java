package unnamed;

/** Stand-in for an AdMob internal (not served): only the members the residue calls. */
/**
 * AdMob's utility holder; the residue only reads the reference.
 */
public final class AdsUtilities {
}
