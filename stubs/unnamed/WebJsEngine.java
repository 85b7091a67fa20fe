package unnamed;

/**
 * Stand-in for AdMob's JavaScript engine interface (not served; the project's JsEngine has another
 * shape): only the members WebViewBridge implements.
 */
public interface WebJsEngine extends JsEndpoint {
    void loadHtml(String resourceUri);

    void loadUrlAsync(String url);

    void setWebViewClient(PageLoadCallback client);

    JsBridge getBridge();

    boolean isDestroyed();

    void onFailure(String description);

    void destroy();
}
