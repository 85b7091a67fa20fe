package unnamed;

import java.util.Set;

/** Stand-in for an AdMob internal (not served): the set of reward listeners, each bound to its executor. */
public final class RewardListenerGroup {

    public RewardListenerGroup(Set<ProviderBinding<RewardListener>> listeners) {
    }
}
