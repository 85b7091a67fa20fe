/*
 * Runnable that calls cancel() on the holder's listener, cast to RangeListener, and does nothing
 * while that listener is null.
 */
package unnamed;

public final class CancelTaskRunnable implements Runnable {
    public final Controller holder;

    public CancelTaskRunnable(Controller holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        Listener listener = this.holder.listener;
        if (listener != null) {
            ((RangeListener) listener).cancel();
        }
    }
}
