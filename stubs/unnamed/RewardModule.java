package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/** Stand-in for an AdMob dagger module (not served): binds the reward source to the module's executor. */
public final class RewardModule {
    public final Executor executor;

    public RewardModule(Executor executor) {
        this.executor = executor;
    }

    public Set<ProviderBinding<RewardCallbacks>> provideRewardCallbacks(RewardEventSource source) {
        return Collections.singleton(new ProviderBinding<RewardCallbacks>(source, executor));
    }
}
