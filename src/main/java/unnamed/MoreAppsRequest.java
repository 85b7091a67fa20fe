package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The more-apps list request (a Volley StringRequest). The request goes to requestUrl with the given
 * method; the contexts and the first url are the caller's and are not used.
 */
public final class MoreAppsRequest extends StringRequest {
    public MoreAppsRequest(Context context, String url, Context owner, int method, String requestUrl,
                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Only method, requestUrl and the two listeners reach Volley; context, url and owner are
        // dropped.
        super(method, requestUrl, listener, errorListener);
    }
}
