/*
 * Provider that builds a new AdViewMonitor on each get call from five providers: exposure tracker,
 * context, tracker, view and request info builder. Nothing is cached between calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ProvidesViewFactory implements ProviderFactory {
    public final Provider<AdExposureTracker> exposureTrackerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<AdTracker> trackerProvider;
    public final Provider<View> viewProvider;
    public final Provider<AdRequestInfo.Builder> factoryProvider;

    public ProvidesViewFactory(
            Provider<AdExposureTracker> exposureTrackerProvider,
            Provider<Context> contextProvider,
            Provider<AdTracker> trackerProvider,
            Provider<View> viewProvider,
            Provider<AdRequestInfo.Builder> factoryProvider) {
        this.exposureTrackerProvider = exposureTrackerProvider;
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
        this.viewProvider = viewProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Static shortcut for the constructor; it stores the providers without calling any of them.
     */
    public static ProvidesViewFactory create(
            Provider<AdExposureTracker> exposureTrackerProvider,
            Provider<Context> contextProvider,
            Provider<AdTracker> trackerProvider,
            Provider<View> viewProvider,
            Provider<AdRequestInfo.Builder> factoryProvider) {
        return new ProvidesViewFactory(exposureTrackerProvider, contextProvider, trackerProvider, viewProvider, factoryProvider);
    }

    @Override
    public final Object get() {
        // Each provider is called once per get, in argument order, so a provider that makes new
        // objects gives each monitor its own.
        return new AdViewMonitor(exposureTrackerProvider.get(), contextProvider.get(), trackerProvider.get(), viewProvider.get(), factoryProvider.get());
    }
}
