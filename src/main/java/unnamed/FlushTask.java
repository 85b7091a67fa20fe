/*
 * Flushes and then refreshes the controller's current listener, which must be a RangeListener; if
 * no listener is set when run executes, it does nothing.
 */
package unnamed;

public final class FlushTask implements Runnable {
    public final Controller owner;

    public FlushTask(Controller controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        Listener listener = this.owner.listener;
        if (listener != null) {
            RangeListener rangeListener = (RangeListener) listener;
            rangeListener.flush();
            ((RangeListener) this.owner.listener).refresh();
        }
    }
}
