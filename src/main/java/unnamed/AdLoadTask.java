/*
 * Builds an AdWebView through the loader's factory, configures it, sets its size spec, attaches a
 * LoadListener, starts loading the stored name and parameter, and returns the PresentValue that
 * wraps the view. The input passed to apply is ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbeh;
import com.google.android.gms.internal.ads.zzvn;

public final class AdLoadTask implements Function {
    @Override
    public final Task apply(Object input) throws zzbeh {
        AdWebViewLoader loader = this.loader;
        String eventName = this.eventName;
        String eventParam = this.eventParam;
        final AdWebView webView = loader.webViewFactory.create(zzvn.r0(), null, null, false);
        final PresentValue presentValue = new PresentValue(webView);
        loader.configure(webView);
        // Size spec type 5 is used when the loader's config has extras and 4 otherwise; both use
        // zero for the other two values.
        if (loader.config.extras != null) {
            webView.setSizeSpec(new SizeSpec(5, 0, 0));
        } else {
            webView.setSizeSpec(new SizeSpec(4, 0, 0));
        }
        // The listener is attached before loadContent, so it is in place when the load starts.
        webView.getClient().setLoadListener(new LoadListener(loader, webView, presentValue));
        webView.loadContent(eventName, eventParam, null);
        return presentValue;
    }

    public final AdWebViewLoader loader;
    public final String eventName;
    public final String eventParam;

    public AdLoadTask(AdWebViewLoader loader_, String inName, String inParam) {
        this.loader = loader_;
        this.eventName = inName;
        this.eventParam = inParam;
    }
}
