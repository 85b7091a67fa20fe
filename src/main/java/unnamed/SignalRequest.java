/*
 * Ad request type whose subclasses supply a SignalPayload.
 */
package unnamed;

public abstract class SignalRequest extends AdRequestBase {
  public abstract SignalPayload getPayload();
}
