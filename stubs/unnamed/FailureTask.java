package unnamed;

/** Stand-in for an AdMob internal (not served): on a WebViewBridge's web view, tells the web view of a failure. */
public final class FailureTask implements Runnable {
    public final WebViewBridge bridge;
    public final String description;

    public FailureTask(WebViewBridge bridge, String description) {
        this.bridge = bridge;
        this.description = description;
    }

    @Override
    public void run() {
        bridge.webView.onFailure(description);
    }
}
