package unnamed;

import android.content.Context;

/** Stand-in for an AdMob internal (not served): a context with its sync tracker. */
public class ContextService {
    public final Context context;
    public final SyncTracker tracker;

    public ContextService(Context context, SyncTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }
}
