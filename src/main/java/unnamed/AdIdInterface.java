/*
 * Binder interface that reads an id and reads or sets the limit-ad-tracking flag. Any call can
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdIdInterface extends IInterface {

    String getId() throws RemoteException;

    boolean setLimitAdTracking(boolean limitAdTracking) throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
