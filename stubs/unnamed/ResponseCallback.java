package unnamed;

import org.json.JSONObject;

/** Stand-in for an AdMob internal (not served): completes a task with the JavaScript response it is given. */
public final class ResponseCallback {
    public final SettableTask<JSONObject> result;

    public ResponseCallback(SettableTask<JSONObject> result) {
        this.result = result;
    }
}
