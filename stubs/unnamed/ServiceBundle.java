package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The seven services one component needs, kept together.
 */
public final class ServiceBundle {
    public final ConfigModule config;
    public final RewardSink index;
    public final LensModule lens;
    public final LifecycleModule lifecycleModule;
    public final ListenerModule listener;
    public final RewardSource spark;
    public final ThrottledApiService throttledApiService;

    public ServiceBundle(ConfigModule config, RewardSink index, LensModule lens, LifecycleModule lifecycleModule,
            ListenerModule listener, RewardSource spark, ThrottledApiService throttledApiService) {
        this.config = config;
        this.index = index;
        this.lens = lens;
        this.lifecycleModule = lifecycleModule;
        this.listener = listener;
        this.spark = spark;
        this.throttledApiService = throttledApiService;
    }
}
