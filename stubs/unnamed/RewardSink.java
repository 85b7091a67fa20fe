package unnamed;

/** Stand-in for an AdMob internal (not served): the receiving side of reward events. */
public interface RewardSink {
}
