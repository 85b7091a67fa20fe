package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The main-thread handler of the ads code.
 */
public final class UiThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
