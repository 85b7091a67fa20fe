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

    /** Logs that a callback got its outcome, when verbose logging is on. */
    public static void logResult() {
        if (isEnabled()) {
            Log.v(TAG, "result");
        }
    }

    /** Logs a caught error, when verbose logging is on (for ContentInfoMerger). */
    public static void reportError() {
        if (isEnabled()) {
            Log.v(TAG, "error", new Throwable());
        }
    }

    /** Logs that a ping was handed on, when verbose logging is on (for AnalyticsSender). */
    public static void logPing() {
        if (isEnabled()) {
            Log.v(TAG, "ping");
        }
    }

    /** Whether the ad's options let it put an overlay over the given context (for ViewAttachmentHelper). */
    public static boolean isOverlayAllowed(android.content.Context context, AdIdentity.OverlayOptions options) {
        return options != null && options.allowsOverlay(context);
    }

    /** Window parameters of an overlay that floats over the activity without taking focus. */
    public static android.view.WindowManager.LayoutParams createOverlayLayoutParams() {
        return new android.view.WindowManager.LayoutParams(
                android.view.WindowManager.LayoutParams.WRAP_CONTENT,
                android.view.WindowManager.LayoutParams.WRAP_CONTENT,
                android.view.WindowManager.LayoutParams.TYPE_APPLICATION,
                android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                android.graphics.PixelFormat.TRANSLUCENT);
    }

    /** Logs that the overlay could not be created. */
    public static void logOverlayError() {
        Log.w(TAG, "Could not create the ad overlay.");
    }
}
