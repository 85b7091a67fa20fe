package unnamed;

import android.os.IBinder;

/** Stand-in for AdMob's IAppOpenAd proxy (not served): a remote app open ad. */
public final class AppOpenAdProxy extends RemoteProxyBase implements IAppOpenAd {
    public AppOpenAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }
}
