package unnamed;

import android.util.Log;

/** Stand-in for an AdMob internal (not served): only the members the residue calls. */
/**
 * AdMob's logging helpers: verbose logging only when the "Ads" tag is loggable at that level.
 */
public final class Logger {
    private static final String TAG = "Ads";

    private Logger() {
    }

    /** Whether verbose (debug) ads logging is on. */
    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /** Logs that the caller was reached, when verbose logging is on. */
    public static void trace() {
        if (isEnabled()) {
            Log.v(TAG, "trace", new Throwable());
        }
    }
}
