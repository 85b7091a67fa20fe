/*
 * Bridge that sends string messages and requests with callbacks typed to this bridge.
 */
package unnamed;

public interface JsBridge2 extends BridgeBase, JsWebView {
    void sendMessage(String str, JsCallback<? super JsBridge2> callback);

    void sendRequest(String str, JsCallback<? super JsBridge2> callback);
}
