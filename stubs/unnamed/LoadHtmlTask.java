package unnamed;

/** Stand-in for an AdMob internal (not served): on a WebViewBridge's web view, loads the page content as HTML. */
public final class LoadHtmlTask implements Runnable {
    public final WebViewBridge bridge;
    public final String content;

    public LoadHtmlTask(WebViewBridge bridge, String content) {
        this.bridge = bridge;
        this.content = content;
    }

    @Override
    public void run() {
        bridge.webView.loadData(content, "text/html", "UTF-8");
    }
}
