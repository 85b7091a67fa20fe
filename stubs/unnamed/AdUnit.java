package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A rewarded ad unit (only its type is used).
 */
public class AdUnit {
}
