package unnamed;

/** Stand-in for an AdMob internal (not served): the web view client of a JsEngine. */
public interface AdWebViewClient {
}
