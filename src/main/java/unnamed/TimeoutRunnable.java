/*
 * Marks ads initialization as timed out if it has not finished yet. Holding the tracker's lock, it
 * records a failed MobileAds status with the elapsed latency, then reports an error to the
 * tracker's callback.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaiz;

public final class TimeoutRunnable implements Runnable {
    public final InitializationTracker owner;

    public TimeoutRunnable(InitializationTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        InitializationTracker initializationTracker = this.owner;
        synchronized (initializationTracker) {
            if (!initializationTracker.finished) {
                int latency = (int) (AdsServices.instance.clock.now() - initializationTracker.startTime);
                initializationTracker.statuses.put("com.google.android.gms.ads.MobileAds", new zzaiz("com.google.android.gms.ads.MobileAds", false, latency, "Timeout."));
                initializationTracker.callback.onError(new Exception());
            }
        }
    }
}
