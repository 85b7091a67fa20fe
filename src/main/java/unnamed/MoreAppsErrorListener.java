package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed more-apps request is ignored: the screen keeps its empty pager and list.
 */
public final class MoreAppsErrorListener implements Response.ErrorListener {
    /**
     * One shared instance; the listener holds no state.
     */
    public static final MoreAppsErrorListener INSTANCE = new MoreAppsErrorListener();

    private MoreAppsErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
