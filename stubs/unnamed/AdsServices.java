package unnamed;

import android.os.SystemClock;

/** Stand-in for an AdMob internal (not served): only the members the residue calls. */
/**
 * Process-wide AdMob services: the clock and helpers.
 */
public final class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public final Clock clock = new Clock();
    public final AdsUtilities utilities = new AdsUtilities();

    /** Wall time and elapsed time. */
    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        public long now() {
            return SystemClock.elapsedRealtime();
        }
    }
}
