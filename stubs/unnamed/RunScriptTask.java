package unnamed;

/** Stand-in for an AdMob internal (not served): on a WebViewBridge's web view, runs the script in the page. */
public final class RunScriptTask implements Runnable {
    public final WebViewBridge bridge;
    public final String script;

    public RunScriptTask(WebViewBridge bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public void run() {
        bridge.webView.evaluateScript(script);
    }
}
