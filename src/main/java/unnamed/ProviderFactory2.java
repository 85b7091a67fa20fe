/*
 * Factory that builds a new RemoteVideoLoaderImpl on each get(), around a RemoteVideoLoader taken
 * from the injected provider at the time of that call.
 */
package unnamed;

public final class ProviderFactory2 implements ProviderFactory {
    public final Provider<RemoteVideoLoader> loaderProvider;

    public ProviderFactory2(Provider<RemoteVideoLoader> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final Object get() {
        return new RemoteVideoLoaderImpl(this.loaderProvider.get());
    }
}
