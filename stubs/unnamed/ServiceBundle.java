package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * What one component is built with: seven services, which nothing reads back.
 */
public final class ServiceBundle {

    public ServiceBundle(ConfigModule config, RewardSink index, LensModule lens, LifecycleModule lifecycleModule,
            ListenerModule listener, RewardSource spark, ThrottledApiService throttledApiService) {
    }
}
