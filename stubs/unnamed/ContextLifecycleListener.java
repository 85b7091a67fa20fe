package unnamed;

import android.content.Context;

/** Stand-in for an AdMob internal (not served): told when a context pauses, resumes or is destroyed. */
public interface ContextLifecycleListener {
    void onPause(Context context);

    void onResume(Context context);

    void onDestroy(Context context);
}
