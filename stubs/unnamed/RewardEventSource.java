package unnamed;

/** Stand-in for an AdMob internal (not served): a source of reward events, offered as RewardCallbacks. */
public interface RewardEventSource extends RewardCallbacks {
}
