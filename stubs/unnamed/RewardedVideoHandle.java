package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A rewarded video handed out by the remote ad service.
 */
public interface RewardedVideoHandle {
}
