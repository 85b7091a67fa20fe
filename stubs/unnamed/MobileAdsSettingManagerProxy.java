package unnamed;

import android.os.IBinder;

/** Stand-in for an AdMob internal (not served): the proxy of a remote IMobileAdsSettingManager. */
public final class MobileAdsSettingManagerProxy extends RemoteProxyBase implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }
}
