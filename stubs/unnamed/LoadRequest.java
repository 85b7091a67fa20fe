package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * One load request of a rewarded ad loader (only its type is used).
 */
public class LoadRequest {
}
