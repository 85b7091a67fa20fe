/*
 * Notifies the controller's listener, which must be a RangeListener, first by calling
 * notifyChanged on its delegate directly and then by posting a RangeListenerNotifier to the main
 * thread. A null listener does nothing.
 */
package unnamed;

public final class TargetRunnable implements Runnable {
    public final Controller target;

    @Override
    public final void run() {
        Listener listener = this.target.listener;
        if (listener != null) {
            RangeListener rangeListener = (RangeListener) listener;
            rangeListener.delegate.notifyChanged();
            AppContext.mainHandler.post(new RangeListenerNotifier(rangeListener));
        }
    }

    public TargetRunnable(Controller controller) {
        this.target = controller;
    }
}
