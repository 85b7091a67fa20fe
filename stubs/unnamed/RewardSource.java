package unnamed;

/** Stand-in for an AdMob internal (not served): the sending side of reward events. */
public interface RewardSource {
}
