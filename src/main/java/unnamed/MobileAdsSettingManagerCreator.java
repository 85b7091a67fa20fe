/*
 * Turns the binder returned by the Play services remote creator into a settings-manager object. A
 * null binder gives null, an implementation that lives in this process is returned as is, and any
 * other binder is wrapped in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.RemoteCreator;

public final class MobileAdsSettingManagerCreator extends RemoteCreator {
    public MobileAdsSettingManagerCreator() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override
    public final Object getRemoteCreator(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        // A local interface match means the binder object is in this process, so calls need no
        // proxy.
        if (queryLocalInterface instanceof MobileAdsSettingManager) {
            return (MobileAdsSettingManager) queryLocalInterface;
        }
        return new MobileAdsSettingManagerProxy(iBinder);
    }
}
