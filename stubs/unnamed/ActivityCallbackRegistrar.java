package unnamed;

import android.app.Application;

/** Stand-in for a measurement SDK lifecycle dispatch step (served only under obfuscated names): hands one lifecycle event to the callbacks. */
public interface ActivityCallbackRegistrar {
    void dispatch(Application.ActivityLifecycleCallbacks callbacks);
}
