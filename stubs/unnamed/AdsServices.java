package unnamed;

/** Stand-in for AdMob's service singleton (not served): only the members the residue reads. */
public final class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public final Clock clock = new Clock();

    public final AdsUtilities utilities = new AdsUtilities();

    /** Web view helpers (added by ads-1 for CookieManagerProvider). */
    public final WebViewHelper webViewHelper = new WebViewHelper();

    /** Ad utilities (added by ads-1 for SecureStreamFetcher). */
    public final AppContext appContext = new AppContext();

    /** Creates the ad web views (added by ads-1 for WebViewBridge). */
    public final JsHostFactory webViewFactory = new JsHostFactory();
}
