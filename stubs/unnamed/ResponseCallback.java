package unnamed;

import org.json.JSONObject;

/** Stand-in for an AdMob internal (not served): completes a task with the JavaScript response it is given. */
public final class ResponseCallback {

    public ResponseCallback(SettableTask<JSONObject> result) {
    }
}
