/*
 * Timeout handler for one adapter's initialization. Under the shared lock, if the result is not
 * yet done, it records a failed status with the elapsed time and "Timeout.", logs a timeout event
 * and completes the result with false.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaiz;

import java.util.Objects;

public final class RequestTimeoutTask implements Runnable {
    public final InitializationTracker tracker;
    public final Object lock;
    public final SettableResult result;
    public final String adapterName;
    public final long startTime;

    public RequestTimeoutTask(InitializationTracker tracker, Object lock, SettableResult result, String adapterName, long startTime) {
        this.tracker = tracker;
        this.lock = lock;
        this.result = result;
        this.adapterName = adapterName;
        this.startTime = startTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InitializationTracker tracker = this.tracker;
        Object lock = this.lock;
        SettableResult result = this.result;
        String adapterName = this.adapterName;
        long startTime = this.startTime;
        // tracker is checked for null before the lock is taken.
        Objects.requireNonNull(tracker);
        synchronized (lock) {
            // The done check and setValue run under the same lock, so if another path holding this
            // lock has already completed the result, nothing is recorded here.
            if (!result.isDone()) {
                // Elapsed milliseconds since startTime, narrowed to int. For example, a start of
                // 1000 and a clock reading of 31000 give 30000.
                int elapsed = (int) (AdsServices.instance.clock.currentTimeMillis() - startTime);
                tracker.statuses.put(adapterName, new zzaiz(adapterName, false, elapsed, "Timeout."));
                tracker.logger.logEvent(adapterName, "timeout");
                result.setValue(Boolean.FALSE);
            }
        }
    }
}
