package unnamed;

/**
 * Delivers a tag and message to the owner's listener. The listener is read when run() executes,
 * nothing happens if it is null, and it must be a RangeListener.
 */
public final class LogDispatchTask implements Runnable {

    public final Controller owner;
    public final String tag;
    public final String message;

    public LogDispatchTask(Controller owner, String tag, String message) {
        this.owner = owner;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final void run() {
        Listener listener = this.owner.listener;
        if (listener != null) {
            String tag = this.tag;
            String message = this.message;
            ((RangeListener) listener).onMessage(tag, message);
        }
    }
}
