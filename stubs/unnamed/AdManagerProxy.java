package unnamed;

import android.os.IBinder;

/** Stand-in for AdMob's IAdManager proxy (not served): a remote ad manager. */
public final class AdManagerProxy extends RemoteProxyBase implements AdManager {
    public AdManagerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdManager");
    }
}
