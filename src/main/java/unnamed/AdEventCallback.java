/*
 * Binder-capable callback interface with one argument-free notification method, onAdEvent.
 */
package unnamed;

import android.os.IInterface;

public interface AdEventCallback extends IInterface {
  void onAdEvent();
}
