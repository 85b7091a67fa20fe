package unnamed;

/** Stand-in for an AdMob internal (not served): on a WebViewBridge's web view, loads the URL. */
public final class LoadUrlTask implements Runnable {
    public final WebViewBridge bridge;
    public final String url;

    public LoadUrlTask(WebViewBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        bridge.webView.loadUrl(url);
    }
}
