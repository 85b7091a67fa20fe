package unnamed;

import org.json.JSONObject;

/** Stand-in for an AdMob internal (not served; not Gson's JsonDeserializer): turns a JSONObject into a value. */
public interface JsonDeserializer {
    Object fromJson(JSONObject value);
}
