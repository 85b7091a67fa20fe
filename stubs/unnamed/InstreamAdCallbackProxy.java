package unnamed;

import android.os.IBinder;

/** Stand-in for an AdMob internal (not served): the proxy of a remote IInstreamAdCallback. */
public final class InstreamAdCallbackProxy extends RemoteProxyBase implements InstreamAdCallback {
    public InstreamAdCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
    }
}
