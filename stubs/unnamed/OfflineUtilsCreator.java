package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for an AdMob internal (not served): IOfflineUtilsCreator, which creates the offline utils. */
public interface OfflineUtilsCreator extends IInterface {
    OfflineUtils createOfflineUtils(ObjectHandle context, OfflineOptions options, int clientVersion) throws RemoteException;
}
