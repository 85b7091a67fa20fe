package unnamed;

import com.google.android.gms.internal.ads.zzbeh;
import com.google.android.gms.internal.ads.zzvn;

/** Stand-in for an AdMob internal (not served): builds and sets up ad web views; only the members the residue uses. */
public abstract class AdWebViewLoader {
    /** Creates ad web views. */
    public interface Factory {
        AdWebView create(zzvn size, Object renderer, Object configuration, boolean isMraid) throws zzbeh;
    }

    /** The configuration of the ad being loaded. */
    public static class Config {
        public final Object extras;

        public Config(Object extras) {
            this.extras = extras;
        }
    }

    public final Factory webViewFactory;
    public final Config config;

    protected AdWebViewLoader(Factory webViewFactory, Config config) {
        this.webViewFactory = webViewFactory;
        this.config = config;
    }

    /** Sets up a freshly created web view (listeners, settings) before it loads. */
    public abstract void configure(AdWebView webView);
}
