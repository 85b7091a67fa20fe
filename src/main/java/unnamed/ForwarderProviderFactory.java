/*
 * Factory that builds a RewardEventForwarder from a RewardSink and a RewardSource, each obtained
 * from its provider at the moment get is called.
 */
package unnamed;

public final class ForwarderProviderFactory implements ProviderFactory {
    public final Provider<RewardSink> sinkProvider;
    public final Provider<RewardSource> sourceProvider;

    public ForwarderProviderFactory(Provider<RewardSink> sinkProvider, Provider<RewardSource> sourceProvider) {
        this.sinkProvider = sinkProvider;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Both providers are queried on every call and a new forwarder is built each time; whether the
     * sink and source objects are shared depends on the providers.
     */
    @Override
    public final Object get() {
        RewardSink provider = sinkProvider.get();
        RewardSource provider2 = sourceProvider.get();
        return new RewardEventForwarder(provider, provider2);
    }
}
