package unnamed;

import java.util.Map;

/** Stand-in for an AdMob internal (not served): sends a named event with string parameters to the ad's JavaScript. */
public interface JsEventSink {
    void dispatchEvent(String name, Map<String, String> params);
}
