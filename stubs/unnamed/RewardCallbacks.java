package unnamed;

/** Stand-in for an AdMob internal (not served): the rewarded-ad callbacks that EventDispatcher binds to an executor. */
public interface RewardCallbacks {
}
