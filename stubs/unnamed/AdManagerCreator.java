package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvn;

/** Stand-in for AdMob's IAdManagerCreator AIDL interface (not served): only the call the residue makes. */
public interface AdManagerCreator extends IInterface {
    IBinder createBannerAdManager(ObjectCreator<?> context, zzvn adSize, String adUnitId, IInterface adapterCreator, int clientVersion, int adType) throws RemoteException;
}
