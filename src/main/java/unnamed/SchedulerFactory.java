package unnamed;

import java.util.concurrent.Executor;

/**
 * Each get() resolves all nine providers and builds a new ViewAttachmentHelper from them.
 */
public final class SchedulerFactory implements ProviderFactory {
    
    public final Provider<WallClock> wallClockProvider;
    public final Provider<SettingsHolder> clockProvider;
    public final Provider<StateStore> stateStoreProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<TransportFactory> transportProvider;
    public final Provider<Encoder> encoderProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Executor> backgroundExecutorProvider;
    public final Provider<Config> configProvider;
    
    /**
     * The arguments are positional, and two share the type Provider<Executor>. Swapping
     * executorProvider and backgroundExecutorProvider would still compile but would change which
     * executor is used.
     */
    public SchedulerFactory(Provider<WallClock> wallClockProvider, Provider<SettingsHolder> clockProvider, Provider<StateStore> stateStoreProvider, Provider<EventStore> eventStoreProvider, Provider<TransportFactory> transportProvider, Provider<Encoder> encoderProvider, Provider<Executor> executorProvider, Provider<Executor> backgroundExecutorProvider, Provider<Config> configProvider) {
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
     * Equivalent to calling the constructor with the same arguments.
     */
    public static SchedulerFactory create(Provider<WallClock> wallClockProvider, Provider<SettingsHolder> clockProvider, Provider<StateStore> stateStoreProvider, Provider<EventStore> eventStoreProvider, Provider<TransportFactory> transportProvider, Provider<Encoder> encoderProvider, Provider<Executor> executorProvider, Provider<Executor> backgroundExecutorProvider, Provider<Config> configProvider) {
        return new SchedulerFactory(wallClockProvider, clockProvider, stateStoreProvider, eventStoreProvider, transportProvider, encoderProvider, executorProvider, backgroundExecutorProvider, configProvider);
    }
    
    @Override
    public final Object get() {
        // Get dependencies from providers
        WallClock wallClock = wallClockProvider.get();
        SettingsHolder clock = clockProvider.get();
        StateStore stateStore = stateStoreProvider.get();
        EventStore eventStore = eventStoreProvider.get();
        TransportFactory transport = transportProvider.get();
        Encoder encoder = encoderProvider.get();
        Executor executor = executorProvider.get();
        Executor backgroundExecutor = backgroundExecutorProvider.get();
        Config config = configProvider.get();
        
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
