/*
 * Holds one Activity and, when given a lifecycle callbacks object, reports that activity to it as
 * paused.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityPauseDispatcher implements ActivityCallbackRegistrar {

    public final Activity activity;

    public ActivityPauseDispatcher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPaused(activity);
    }
}
