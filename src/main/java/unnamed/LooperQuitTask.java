/*
 * Runnable that quits the Looper of whichever thread runs it.
 */
package unnamed;

import android.os.Looper;

public final class LooperQuitTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        Looper.myLooper().quit();
    }
}
