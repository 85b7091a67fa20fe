package unnamed;

import android.util.Log;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Process-wide AdMob runtime: flags and the exception reporter.
 */
public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final FlagStore flags = new FlagStore();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    /** Logs exceptions that the ads code reports instead of throwing. */
    public static final class ExceptionReporter {
        public void report(Throwable throwable, String tag) {
            Log.w("Ads", tag, throwable);
        }
    }
}
