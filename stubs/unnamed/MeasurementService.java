package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

/** Stand-in for the measurement service interface (served only under obfuscated names): the calls the residue makes. */
public interface MeasurementService extends ActivityLifecycleService {
    void getCachedAppInstanceId(AppIdReceiver receiver);

    void getMaxUserProperties(String appName, BundleReceiver receiver);

    void beginAdUnitExposure(String adUnitId, long elapsedRealtime);

    void sendConsentSettings(zzp appData) throws RemoteException;

    void sendAppLaunch(zzp launchParams) throws RemoteException;
}
