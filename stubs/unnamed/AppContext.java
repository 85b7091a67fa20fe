package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for AdMob's ad utilities (not served): only the members the residue uses. */
public final class AppContext {
    /** A handler on the main thread. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Whether the value is missing (null or empty). */
    public static boolean isUnavailable(String value) {
        return value == null || value.isEmpty();
    }
}
