package unnamed;

/** Stand-in for an AdMob internal (not served): the listener for rewarded-ad events. */
public interface RewardListener {
}
