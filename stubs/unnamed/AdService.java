package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for an AdMob remote service (not served). No AdMob service is bound in this app: it
 * reports itself unavailable and every call fails as a remote call to a missing service does.
 */
public class AdService {
    public boolean isAvailable() {
        return false;
    }

    public void addRequest(Bundle request) throws RemoteException {
        throw new RemoteException("No ads service is bound");
    }

    public void setRequestStatus(Bundle request, int status) throws RemoteException {
        throw new RemoteException("No ads service is bound");
    }


    public AdService(BackgroundExecutor executor, ServiceDependency dependency, android.content.Context context,
            com.google.android.gms.internal.ads.zzazh adInfo) {
    }
}
