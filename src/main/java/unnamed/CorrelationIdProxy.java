/*
 * Wraps an IBinder as a remote proxy tied to one fixed interface descriptor string.
 */
package unnamed;

import android.os.IBinder;

public final class CorrelationIdProxy
    extends RemoteProxyBase
    implements RemoteServiceInterface {

  public CorrelationIdProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
  }
}
