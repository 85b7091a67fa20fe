// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not served
// here), under the name the app's code uses.
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The value read at one node. getValue() gives it as Firebase does: an object as a Map, an array as
 * a List, whole numbers as Long, other numbers as Double, and Boolean or String as they are.
 */
public final class DataSnapshotWrapper {
    private final Object node;

    DataSnapshotWrapper(Object node) {
        this.node = node;
    }

    /** The node's value, or null when the node is missing. */
    public Object getValue() {
        return toValue(node);
    }

    private static Object toValue(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        // Always a Map here; Firebase turns an object keyed 0, 1, 2 into a List.
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                Object value = toValue(object.opt(name));
                if (value != null) {
                    map.put(name, value);
                }
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json;
    }
}
