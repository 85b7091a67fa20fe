package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzdtr;
import com.google.android.gms.internal.ads.zzdtt;

/** Stand-in for AdMob's GASS service AIDL interface (not served): only the calls the residue makes. */
public interface GassServiceInterface extends IInterface {
    zzdtt requestSignal(zzdtr request) throws RemoteException;

    /** The GASS signal response for a request (for GassSignalClient). */
    com.google.android.gms.internal.ads.zzdud getResponse(com.google.android.gms.internal.ads.zzdub request) throws RemoteException;
}
