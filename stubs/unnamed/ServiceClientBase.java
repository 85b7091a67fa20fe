package unnamed;

import android.content.Context;
import android.os.Looper;

/** Stand-in for the GMS GmsClient (not served under this name): a BaseServiceClient for one service id. */
public abstract class ServiceClientBase extends BaseServiceClient {
    protected ServiceClientBase(Context context, Looper looper, int serviceId, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, serviceId, connectionCallbacks, connectionFailedListener);
    }
}
