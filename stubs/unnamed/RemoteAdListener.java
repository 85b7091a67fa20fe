package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The remote ad listener's load-failure callback.
 */
public interface RemoteAdListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
