/*
 * Runnable that holds the tracker's lock while it runs. It marks a visible tracker as not visible
 * only when the tracker is also paused, then calls each listener with false. Listener exceptions
 * are caught and dropped so later listeners are still notified.
 */
package unnamed;

public final class PendingNotifyTask implements Runnable {

    public final VisibilityTracker host;

    public PendingNotifyTask(VisibilityTracker tracker) {
        this.host = tracker;
    }

    @Override
    public final void run() {
        synchronized (this.host.lock) {

            VisibilityTracker tracker;
            if(this.host.visible) {
                tracker = this.host;
                if(tracker.paused) {
                    tracker.visible = false;
                    for (VisibilityListener listener :this.host.listeners) {
                        try {
                            listener.onVisibilityChanged(false);
                        }
                        catch (Exception ex) {
                        }
                    }
                }
            }
        }

    }
}
