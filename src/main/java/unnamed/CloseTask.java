/*
 * Closes the owner's current listener, which must be a RangeListener, when run executes; if no
 * listener is set, nothing happens.
 */
package unnamed;

public final class CloseTask implements Runnable {
    public final ListenerHolder owner;

    @Override
    public final void run() {
        Listener listener = this.owner.listener;
        if (listener != null) {
            ((RangeListener) listener).close();
        }
    }

    public CloseTask(ListenerHolder owner) {
        this.owner = owner;
    }
}
