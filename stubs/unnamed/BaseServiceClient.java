/*
 * Tracks one binding through three states under a lock, and callbacks from a connection that has
 * been replaced are dropped.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the GMS BaseGmsClient (not served under this name): binds to the service that the
 * start action names in Google Play services and tells the callbacks, on the given looper, when it
 * is connected, suspended or failed.
 */
public abstract class BaseServiceClient extends RemoteServiceClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;

    public final Context context;
    public final Handler handler;
    public final ConnectionCallbacks connectionCallbacks;
    public final ConnectionFailedListener connectionFailedListener;

    private final Object lock = new Object();
    private int state = DISCONNECTED;
    private IInterface service;
    private ServiceConnection connection;

    /**
     * The serviceId argument is ignored here, whereas BaseGmsClient keeps the id it is given.
     */
    protected BaseServiceClient(Context context, Looper looper, int serviceId, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract int getClientVersion();

    public abstract String getServiceDescriptor();

    public abstract String getStartAction();

    @Override
    public void connect() {
        ServiceConnection newConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                synchronized (lock) {
                    if (connection != this) {
                        return;
                    }
                    service = createServiceInterface(binder);
                    state = CONNECTED;
                }
                handler.post(() -> connectionCallbacks.onConnected(null));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                synchronized (lock) {
                    if (connection != this) {
                        return;
                    }
                    service = null;
                    state = CONNECTING;
                }
                handler.post(() -> connectionCallbacks.onConnectionSuspended(1));
            }
        };
        synchronized (lock) {
            if (state != DISCONNECTED) {
                return;
            }
            connection = newConnection;
            state = CONNECTING;
        }
        Intent intent = new Intent(getStartAction()).setPackage("com.google.android.gms");
        boolean bound;
        try {
            bound = context.bindService(intent, newConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            synchronized (lock) {
                if (connection == newConnection) {
                    connection = null;
                    state = DISCONNECTED;
                }
            }
            handler.post(() -> connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
        }
    }

    @Override
    public void disconnect() {
        ServiceConnection old;
        synchronized (lock) {
            old = connection;
            connection = null;
            service = null;
            state = DISCONNECTED;
        }
        if (old != null) {
            try {
                context.unbindService(old);
            } catch (IllegalArgumentException ignored) {
                // Never bound.
            }
        }
    }

    @Override
    public boolean isConnected() {
        synchronized (lock) {
            return state == CONNECTED;
        }
    }

    @Override
    public boolean isConnecting() {
        synchronized (lock) {
            return state == CONNECTING;
        }
    }

    /** The service interface; throws IllegalStateException when not connected and DeadObjectException when the service went away. */
    public IInterface getRemoteService() throws DeadObjectException {
        synchronized (lock) {
            if (state != CONNECTED) {
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
            if (service == null) {
                throw new DeadObjectException();
            }
            return service;
        }
    }
}
