/*
 * Declares a contract for opening a callback session per origin and logging named events with
 * Bundle parameters.
 */
package unnamed;

import android.os.Bundle;

public interface EventBridge {

    public static interface Callback {
    }

    public abstract Subscription createSession(String origin, Callback callback);

    public static interface Subscription {};

    public abstract void logEvent(String origin, String name, Bundle params);

}
