package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for AdMob's JSON helpers (not served): only the members the residue calls. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The object under key in parent, put there first as an empty object if it is absent. */
    public static JSONObject getChildObject(JSONObject parent, String key) throws JSONException {
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            parent.put(key, child);
        }
        return child;
    }
}
