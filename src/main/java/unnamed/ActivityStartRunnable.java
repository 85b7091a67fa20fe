/*
 * When the scheduler base class starts this task, it reports that the stored activity started to
 * the client's lifecycle service, wrapping the activity and passing the task's timestamp.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

public final class ActivityStartRunnable
extends ScheduledTask {
    public final ActivityCallbacks owner;
    public final Activity activity;

    public ActivityStartRunnable(ActivityCallbacks owner, Activity activity) {
        super(owner.client, true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        ActivityLifecycleService service = this.owner.client.service;
        // Fails with a NullPointerException if the client has no service yet.
        Objects.requireNonNull(service, "null reference");
        service.onActivityStarted(new WrappedObject<Activity>(this.activity), timestamp);
    }
}
