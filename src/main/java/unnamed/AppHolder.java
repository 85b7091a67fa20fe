package unnamed;

import android.app.Application;

/**
 * Gives FileByteIO the running Application: the one ActivityThread holds for this process.
 */
public final class AppHolder {

    private AppHolder() {
    }

    public static Application getApp() {
        try {
            // ActivityThread is not a public class, so it is reached by name; any lookup or call
            // failure becomes an IllegalStateException.
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
