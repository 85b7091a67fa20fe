package unnamed;

import android.os.IInterface;

/** Stand-in for an AdMob internal (not served): IMobileAdsSettingManager, the binder interface of the ads settings. */
public interface MobileAdsSettingManager extends IInterface {
}
