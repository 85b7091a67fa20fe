package unnamed;

import android.os.Looper;

/** Stand-in for an AdMob internal (not served): only the members the residue calls. */
/**
 * Thread checks for the ads code.
 */
public final class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
