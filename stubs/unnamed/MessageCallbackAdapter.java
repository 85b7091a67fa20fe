package unnamed;

import java.util.Map;

/** Stand-in for an AdMob internal (not served): hands a page message to a JsCallback with the given bridge as endpoint. */
public final class MessageCallbackAdapter implements GmsgHandler<JsEndpoint> {
    public final WebViewBridge bridge;
    public final JsCallback<? super JsEndpoint> callback;

    public MessageCallbackAdapter(WebViewBridge bridge, JsCallback<? super JsEndpoint> callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void handle(JsEndpoint source, Map<String, String> params) {
        callback.handle(bridge, params);
    }
}
