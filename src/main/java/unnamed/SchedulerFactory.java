/*
 * Dependency provider that builds a ViewAttachmentHelper from nine injected providers. The
 * constructor and the static create method only store the providers, so nothing is resolved until
 * get runs. Each get call pulls one value from every provider and passes the values by position to
 * a new ViewAttachmentHelper, with nothing cached between calls. The argument order of that
 * constructor call is what links each provider to its role, so any change to fields or parameters
 * must keep that order.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SchedulerFactory implements ProviderFactory {
    
    public final Provider<AdDataSource> wallClockProvider;
    public final Provider<AdSettings> clockProvider;
    public final Provider<AdIdentity> stateStoreProvider;
    public final Provider<AdViewProvider> eventStoreProvider;
    public final Provider<AdEventSink> transportProvider;
    public final Provider<OverlayFactory> encoderProvider;
    public final Provider<Executor> executorProvider;
    /**
     * Two Executor providers are held: executorProvider feeds the seventh argument and
     * backgroundExecutorProvider the eighth. Swapping them changes which executor fills each role.
     */
    public final Provider<Executor> backgroundExecutorProvider;
    public final Provider<AdStateListener> configProvider;
    
    public SchedulerFactory(Provider<AdDataSource> wallClockProvider, Provider<AdSettings> clockProvider, Provider<AdIdentity> stateStoreProvider, Provider<AdViewProvider> eventStoreProvider, Provider<AdEventSink> transportProvider, Provider<OverlayFactory> encoderProvider, Provider<Executor> executorProvider, Provider<Executor> backgroundExecutorProvider, Provider<AdStateListener> configProvider) {
        this.wallClockProvider = wallClockProvider;
        this.clockProvider = clockProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.transportProvider = transportProvider;
        this.encoderProvider = encoderProvider;
        this.executorProvider = executorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.configProvider = configProvider;
    }
    
    /**
     * Static factory that matches the constructor, with the same parameter order.
     */
    public static SchedulerFactory create(Provider<AdDataSource> wallClockProvider, Provider<AdSettings> clockProvider, Provider<AdIdentity> stateStoreProvider, Provider<AdViewProvider> eventStoreProvider, Provider<AdEventSink> transportProvider, Provider<OverlayFactory> encoderProvider, Provider<Executor> executorProvider, Provider<Executor> backgroundExecutorProvider, Provider<AdStateListener> configProvider) {
        return new SchedulerFactory(wallClockProvider, clockProvider, stateStoreProvider, eventStoreProvider, transportProvider, encoderProvider, executorProvider, backgroundExecutorProvider, configProvider);
    }
    
    @Override
    public final Object get() {
        // Get dependencies from providers
        AdDataSource wallClock = wallClockProvider.get();
        // Providers are read in field order, and if any get call throws, no instance is built.
        AdSettings clock = clockProvider.get();
        AdIdentity stateStore = stateStoreProvider.get();
        AdViewProvider eventStore = eventStoreProvider.get();
        AdEventSink transport = transportProvider.get();
        OverlayFactory encoder = encoderProvider.get();
        Executor executor = executorProvider.get();
        Executor backgroundExecutor = backgroundExecutorProvider.get();
        AdStateListener config = configProvider.get();
        
        // Build the instance from the resolved dependencies
        return new ViewAttachmentHelper(
                wallClock,
                clock,
                stateStore,
                eventStore,
                transport,
                encoder,
                executor,
                backgroundExecutor,
                config
        );
    }
}
