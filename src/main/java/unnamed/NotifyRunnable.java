/*
 * When run, reads the owner's current size listener and passes it the stored width and height.
 * Nothing happens if no listener is set, and the listener must be a DefaultSizeListener for the
 * cast to succeed.
 */
package unnamed;

public final class NotifyRunnable
implements Runnable {
    public final SizeListenerHost owner;
    public final int width;
    public final int height;

    public NotifyRunnable(SizeListenerHost owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        SizeListener listener = this.owner.sizeListener;
        if (listener != null) {
            ((DefaultSizeListener) listener).onSizeChanged(this.width, this.height);
        }
    }
}
