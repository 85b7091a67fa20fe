package unnamed;

/** Stand-in for an AdMob internal (not served): a JavaScript endpoint that handlers are registered on by message name. */
public interface JsEndpoint {
    void sendRequest(String name, JsCallback<? super JsEndpoint> callback);

    void sendMessage(String name, JsCallback<? super JsEndpoint> callback);
}
