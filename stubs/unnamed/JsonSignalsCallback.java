package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Collects one adapter's signals into a JSON object and hands it to the listener once.
 */
public class JsonSignalsCallback extends SignalsCallbackStub {
    public final JSONObject signals = new JSONObject();
    public final ResultListener<JSONObject> listener;
    public boolean finished;

    public JsonSignalsCallback(ResultListener<JSONObject> listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void onSuccess(String value) {
        if (finished) {
            return;
        }
        try {
            signals.put("signals", value);
        } catch (JSONException ignored) {
        }
        listener.onResult(signals);
        finished = true;
    }

    @Override
    public synchronized void onFailure(String error) {
        if (finished) {
            return;
        }
        try {
            signals.put("signal_error", error);
        } catch (JSONException ignored) {
        }
        listener.onResult(signals);
        finished = true;
    }
}
