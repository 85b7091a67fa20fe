/*
 * On every get call, pulls one instance from each of seven providers and builds a new
 * ServiceBundle from them.
 */
package unnamed;

public final class ServiceFactory2 implements ProviderFactory {
  public final Provider<ConfigModule> config;
  public final Provider<RewardSink> index;
  public final Provider<LensModule> lens;
  public final Provider<LifecycleModule> lifecycleModule;
  public final Provider<ListenerModule> listener;
  public final Provider<RewardSource> spark;
  public final Provider<ThrottledApiService> throttledApiService;

  public ServiceFactory2(Provider<ConfigModule> config, Provider<RewardSink> index,
     Provider<LensModule> lens,
     Provider<LifecycleModule> lifecycleModule, Provider<ListenerModule> listener,
     Provider<RewardSource> spark, Provider<ThrottledApiService> throttledApiService) {
    this.config = config;
    this.index = index;
    this.lens = lens;
    this.lifecycleModule = lifecycleModule;
    this.listener = listener;
    this.spark = spark;
    this.throttledApiService = throttledApiService;
  }

  @Override
  public final Object get() {
    // The arguments follow ServiceBundle's constructor order: config, index, lens, lifecycle
    // module, listener, spark and throttled API service. No bundle is cached, so whether instances
    // are shared depends on the providers.
    return new ServiceBundle(this.config.get(), this.index.get(), this.lens.get(),
        this.lifecycleModule.get(), this.listener.get(), this.spark.get(), this.throttledApiService.get());
  }
}
