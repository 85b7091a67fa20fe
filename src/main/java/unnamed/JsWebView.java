/*
 * Receiver for web view results: a failure string, or a string with JSON data.
 */
package unnamed;

import org.json.JSONObject;

public interface JsWebView {
    void onFailure(String str);

    void onMessageReceived(String str, JSONObject jSONObject);
}
