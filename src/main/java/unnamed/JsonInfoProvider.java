package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The Context is passed on each call instead of being held by the provider.
 */
public interface JsonInfoProvider {
    JSONObject toJson(Context context);
}
