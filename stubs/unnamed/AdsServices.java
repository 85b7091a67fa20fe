package unnamed;

/** Stand-in for AdMob's service singleton (not served): only the members the residue reads. */
public final class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public final Clock clock = new Clock();

    public final AdsUtilities utilities = new AdsUtilities();

    /** Web view helpers (for CookieManagerProvider). */
    public final WebViewHelper webViewHelper = new WebViewHelper();

    /** Ad utilities (for SecureStreamFetcher). */
    public final AppContext appContext = new AppContext();

    /** Creates the ad web views (for WebViewBridge). */
    public final JsHostFactory webViewFactory = new JsHostFactory();
}
