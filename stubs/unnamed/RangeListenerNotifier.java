package unnamed;

/** Stand-in for an AdMob internal (not served): tells a RangeListener, on the thread it runs on, that its data changed. */
public final class RangeListenerNotifier implements Runnable {
    public final RangeListener listener;

    public RangeListenerNotifier(RangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onChanged();
    }
}
