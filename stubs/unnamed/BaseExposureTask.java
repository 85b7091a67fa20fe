package unnamed;

import android.os.SystemClock;

/** Stand-in for a measurement SDK client task (served only under obfuscated names): stamped with the uptime at which it was made. */
public abstract class BaseExposureTask {
    public final long adExposure;

    public BaseExposureTask(AdsHost host, boolean reportErrors) {
        this.adExposure = SystemClock.elapsedRealtime();
    }

    public abstract void startExposure();
}
