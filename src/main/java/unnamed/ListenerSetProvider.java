/*
 * Factory that wraps the current set of reward listener bindings in a new RewardListenerGroup on
 * every get call.
 */
package unnamed;

import java.util.Set;

public final class ListenerSetProvider
    implements ProviderFactory {

  public final Provider<Set<ProviderBinding<RewardListener>>> listenerSetProvider;

  public ListenerSetProvider(Provider<Set<ProviderBinding<RewardListener>>> rewardListenerSetProvider) {
    this.listenerSetProvider = rewardListenerSetProvider;
  }

  @Override
  public Object get() {
    return new RewardListenerGroup((Set<ProviderBinding<RewardListener>>) listenerSetProvider.get());
  }
}
