package unnamed;

import android.content.Context;

/** Stand-in for an AdMob internal (not served): a context with its sync tracker (typed loosely: SyncTracker is residue that may stay out of the build, and stubs must always compile). */
public class ContextService {
    public final Context context;
    public final Object tracker;

    public ContextService(Context context, Object tracker) {
        this.context = context;
        this.tracker = tracker;
    }
}
