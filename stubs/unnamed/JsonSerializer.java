package unnamed;

import org.json.JSONObject;

/** Stand-in for an AdMob internal (not served; not Gson's JsonSerializer): turns a value into a JSONObject. */
public interface JsonSerializer {
    JSONObject toJson(Object value);
}
