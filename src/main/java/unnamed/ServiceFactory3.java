/*
 * Builds a new AdService on every get() call. Each call pulls the dependency, context and ad info
 * from their providers at that moment. The executor comes from ExecutorSource.backgroundExecutor()
 * rather than from a provider.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazh;

import java.util.concurrent.Executor;

public final class ServiceFactory3 implements ProviderFactory {

    public final Provider<ServiceDependency> dependencyProvider;
    public final Provider<Context> contextProvider;
    public final Provider<zzazh> adInfoProvider;

    public ServiceFactory3(
            Provider<Executor> adBackgroundExecutorProvider,
            Provider<ServiceDependency> dependencyProvider,
            Provider<Context> contextProvider,
            Provider<zzazh> adInfoProvider) {

        this.dependencyProvider = dependencyProvider;
        this.contextProvider = contextProvider;
        this.adInfoProvider = adInfoProvider;
    }

    @Override
    public final Object get() {
        // Taken from the static source on each call, not from the constructor arguments.
        BackgroundExecutor executor = ExecutorSource.backgroundExecutor();
        ServiceDependency dependency = dependencyProvider.get();
        Context context = contextProvider.get();
        zzazh adInfo = adInfoProvider.get();
        return new AdService(executor, dependency, context, adInfo);
    }
}
