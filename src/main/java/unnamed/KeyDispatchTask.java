/*
 * A Runnable that, when run, passes its stored key to the owner dispatcher's handler. The handler
 * field is read at run time, not at construction.
 */
package unnamed;

public final class KeyDispatchTask implements Runnable {
    public final KeyDispatcher owner;
    public final String key;

    public KeyDispatchTask(KeyDispatcher owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        this.owner.handler.handle(this.key);
    }
}
