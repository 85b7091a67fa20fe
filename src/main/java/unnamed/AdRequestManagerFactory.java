/*
 * Provider that builds a new AdRequestManager on each get call from six injected providers: event
 * reporter, context, a string, request handler, response handler and a zzazh value. Nothing is
 * cached between calls, and each provider is called once per get, in that order, as the
 * constructor arguments are evaluated.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazh;

public final class AdRequestManagerFactory implements ProviderFactory {
    public final Provider<EventReporter> reporterProvider;
    public final Provider<Context> contextProvider;
    public final Provider<String> stringProvider;
    public final Provider<RequestHandler> requestHandlerProvider;
    public final Provider<ResponseHandler> responseHandlerProvider;
    public final Provider<zzazh> versionInfoProvider;
    public AdRequestManagerFactory(Provider<EventReporter> reporterProvider,Provider<Context> contextProvider,Provider<String> stringProvider,Provider<RequestHandler> requestHandlerProvider,Provider<ResponseHandler> responseHandlerProvider,Provider<zzazh> versionInfoProvider) {
        this.reporterProvider = reporterProvider;
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.requestHandlerProvider = requestHandlerProvider;
        this.responseHandlerProvider = responseHandlerProvider;
        this.versionInfoProvider = versionInfoProvider;
    }
    @Override
    public final Object get() {
        return new AdRequestManager(reporterProvider.get(),contextProvider.get(),stringProvider.get(),requestHandlerProvider.get(),responseHandlerProvider.get(),versionInfoProvider.get());
    }
}
