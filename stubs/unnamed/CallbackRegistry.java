package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for an AdMob internal (not served): the callbacks waiting for a JavaScript response, by request id. */
public final class CallbackRegistry {
    public final Map<String, ResponseCallback> callbacks = new ConcurrentHashMap<>();

    public void register(String requestId, ResponseCallback callback) {
        callbacks.put(requestId, callback);
    }
}
