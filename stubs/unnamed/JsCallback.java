package unnamed;

/** Stand-in for an AdMob internal (not served): a handler of JavaScript messages for a target of type T. */
public interface JsCallback<T> {

    /** Handles a message with its parameters, sent through the target (for WebViewBridge). */
    void handle(T target, java.util.Map<String, String> params);
}
