package unnamed;

import java.util.Map;

import org.json.JSONObject;

/** Stand-in for an AdMob internal (not served): sends scripts and messages to a page; only the members the residue implements. */
public interface JsMessenger {
    void runScript(String script);

    void dispatchMap(String name, Map map);

    void dispatchRaw(String name, String value);

    void dispatchJson(String name, JSONObject object);

    void invokeCallback(String name, JSONObject object);
}
