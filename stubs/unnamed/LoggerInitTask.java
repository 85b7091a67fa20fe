package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Stand-in for an AdMob internal (not served): decides whether the logger is enabled (Play services present) and opens its latch. */
public final class LoggerInitTask implements Runnable {
    public final EventLogger2 owner;

    public LoggerInitTask(EventLogger2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            int status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(owner.clientEnvironment.context);
            owner.enabled = status == ConnectionResult.SUCCESS;
        } finally {
            EventLogger2.initLatch.open();
        }
    }
}
