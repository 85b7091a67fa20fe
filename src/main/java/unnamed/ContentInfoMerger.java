/*
 * Copies every key of a fixed JSON object into the "content_info" child of each request object it
 * receives. A JSONException is reported, and any keys not yet copied are left out.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentInfoMerger implements ValueConsumer {
    public final JSONObject source;

    public ContentInfoMerger(JSONObject source) {
        this.source = source;
    }

    @Override
    public final void accept(Object obj) {
        JSONObject request = (JSONObject) obj;
        try {
            JSONObject contentInfo = JsonUtils.getChildObject(request, "content_info");
            Iterator<String> keys = this.source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // put replaces a value already stored under the same key, so the source object
                // wins on clashes.
                contentInfo.put(key, this.source.get(key));
            }
        } catch (JSONException e) {
            Logger.reportError();
        }
    }
}
