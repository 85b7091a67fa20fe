package unnamed;

import org.json.JSONObject;

/** Stand-in for an AdMob internal (not served): sends a named JSON message to the ad's JavaScript. */
public interface JsMessageSender {
    void sendMessage(String name, JSONObject message);
}
