/*
 * Delivers the stored payload to a listener by casting it to PayloadListener and passing the
 * payload's source and value.
 */
package unnamed;

public final class ListenerNotifier2 implements ListenerEvent {
  public final EventPayload target;

  @Override
  public final void notifyListener(Object listener) {
    ((PayloadListener) listener).onEvent((EventSource) this.target.source, this.target.value);
  }

  public ListenerNotifier2(EventPayload target) {
    this.target = target;
  }
}
