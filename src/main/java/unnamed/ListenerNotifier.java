/*
 * Runnable that passes the result's value to the holder's listener while holding the holder's
 * lock. When no listener is set, it does nothing.
 */
package unnamed;

public final class ListenerNotifier implements Runnable {
  public final Result result;
  public final ResultHolder owner;

  public ListenerNotifier(ResultHolder holder, Result result) {
    owner = holder;
    this.result = result;
  }

  @Override
  public final void run() {
        synchronized (owner.lock) {
            ResultListener listener = owner.listener;
            if (listener != null) {
                listener.onResult(result.getValue());
            }
        }
    }
}
