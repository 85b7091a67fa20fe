package unnamed;

import java.util.Map;

/** Stand-in for an AdMob internal (not served): hands a page message to a JsCallback with the endpoint it came through. */
public final class RequestCallbackAdapter implements GmsgHandler<JsEndpoint> {
    public final JsCallback<? super JsEndpoint> callback;

    public RequestCallbackAdapter(JsCallback<? super JsEndpoint> callback) {
        this.callback = callback;
    }

    @Override
    public void handle(JsEndpoint source, Map<String, String> params) {
        callback.handle(source, params);
    }
}
