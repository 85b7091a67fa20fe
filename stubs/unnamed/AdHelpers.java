package unnamed;

import com.google.android.gms.internal.ads.zzve;

/** Stand-in for AdMob's error helpers (not served): builds the error parcel for an internal error code. */
public final class AdHelpers {
    private AdHelpers() {
    }

    /**
     * The error for code in the ads domain; message defaults to the code's name. The error parcel
     * here has no field for a cause, so cause is not carried.
     */
    public static zzve createError(AdErrorCode code, String message, zzve cause) {
        return new zzve(code.code, message != null ? message : code.name(), "com.google.android.gms.ads");
    }

    // The messenger's shared steps (for WebViewBridge): each form comes down to a script.

    /** Sends the map as a JSON object. */
    public static void dispatchMap(JsMessenger messenger, String name, java.util.Map map) {
        messenger.dispatchJson(name, new org.json.JSONObject(map));
    }

    /** Runs the script that calls the named function with the value. */
    public static void dispatchRaw(JsMessenger messenger, String name, String value) {
        messenger.runScript(name + "(" + value + ");");
    }

    /** Calls the named function with the JSON object. */
    public static void dispatchJson(JsMessenger messenger, String name, org.json.JSONObject object) {
        messenger.dispatchRaw(name, object.toString());
    }

    /** Calls the named callback function with the JSON object. */
    public static void invokeCallback(JsMessenger messenger, String name, org.json.JSONObject object) {
        messenger.dispatchRaw(name, object.toString());
    }
}
