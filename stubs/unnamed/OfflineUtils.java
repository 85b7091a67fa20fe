package unnamed;

import android.content.Intent;
import android.os.IInterface;

/** Stand-in for an AdMob internal (not served): IOfflineUtils, the binder interface of offline ad pings. */
public interface OfflineUtils extends IInterface {
    void handleIntent(Intent intent);

    void reportRequest(ObjectWrapper request, String url, String adTag);

    void preloadOfflineAds();
}
