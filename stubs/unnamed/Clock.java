package unnamed;

import android.os.SystemClock;

/** Stand-in for AdMob's clock (not served): the system wall clock. */
public final class Clock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Milliseconds since boot, for measuring durations. */
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
