/*
 * Identity JSON converter: toJson casts the value to JSONObject, and fromJson returns the object
 * unchanged.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonConverter2 implements JsonSerializer, JsonDeserializer {

    @Override
    public final JSONObject toJson(Object value) {
        return (JSONObject) value;
    }

    @Override
    public final Object fromJson(JSONObject value) {
        return value;
    }
}
