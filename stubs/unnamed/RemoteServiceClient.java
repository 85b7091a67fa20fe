package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for the GMS API client (not served under these names): connect and disconnect, and the callbacks told of the connection. */
public abstract class RemoteServiceClient {
    /** Told when the connection is made or suspended. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Told when the connection cannot be made. */
    public interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean isConnecting();
}
