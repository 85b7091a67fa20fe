/*
 * Runs a one-off check for a RangeListener. It removes the spinner view when asked, then times an
 * image-cache lookup for the pending cacheKey using the shared clock. A lookup slower than
 * jankThresholdMs ends the wait, drops the key and records spinner_jank with the elapsed time.
 */
package unnamed;

public final class SpinnerJankChecker implements Runnable {
    public final Listener target;

    public SpinnerJankChecker(Listener target) {
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // target must be a RangeListener, or this cast throws ClassCastException.
        RangeListener listener = (RangeListener) this.target;
        if (listener.removeSpinner && listener.spinnerView.getParent() != null) {
            listener.container.removeView(listener.spinnerView);
        }
        if (listener.cacheKey != null) {
            long startTime = AdsServices.instance.clock.now();
            if (listener.imageCache.getBitmap(listener.cacheKey) != null) {
                listener.hasCachedBitmap = true;
            }
            long timeTaken = AdsServices.instance.clock.now() - startTime;
            if (Logger.isEnabled()) {
                Logger.isEnabled();
            }
            if (timeTaken > listener.jankThresholdMs) {
                listener.waiting = false;
                listener.cacheKey = null;
                EventTracker tracker = listener.tracker;
                if (tracker != null) {
                    tracker.record("spinner_jank", Long.toString(timeTaken));
                }
            }
        }
    }
}
