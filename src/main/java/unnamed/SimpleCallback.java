/*
 * A binder interface with one completion callback, onComplete.
 */
package unnamed;

import android.os.IInterface;

public interface SimpleCallback extends IInterface {
  void onComplete();
}
