package unnamed;

/** Stand-in for an AdMob internal (not served): the JavaScript bridge of a WebViewBridge. */
public final class JsBridgeImpl extends JsBridge {

    public JsBridgeImpl(WebViewBridge engine) {
    }
}
