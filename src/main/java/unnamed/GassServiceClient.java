/*
 * Client for the remote IGassService binder service. The base class connects using the start
 * action and descriptor returned here, turns the bound IBinder into an interface through
 * createServiceInterface, and getService hands that interface to callers as a
 * GassServiceInterface. The client version given to the constructor is reported back through
 * getClientVersion.
 */
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class GassServiceClient extends ServiceClientBase {
    public final int clientVersion;

    public GassServiceClient(Context context, Looper looper, RemoteServiceClient.ConnectionCallbacks connectionCallbacks, RemoteServiceClient.ConnectionFailedListener connectionFailedListener, int clientVersion) {
        super(context, looper, 116, connectionCallbacks, connectionFailedListener);
        this.clientVersion = clientVersion;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no service interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
        // Uses the local object directly when it already implements GassServiceInterface;
        // otherwise it wraps the binder in a GassServiceProxy.
        return queryLocalInterface instanceof GassServiceInterface ? (GassServiceInterface) queryLocalInterface : new GassServiceProxy(iBinder);
    }

    @Override
    public final int getClientVersion() {
        return this.clientVersion;
    }

    public final GassServiceInterface getService() throws DeadObjectException {
        return (GassServiceInterface) getRemoteService();
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.gass.internal.IGassService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.gass.START";
    }
}
