/*
 * Binder proxy where each method fills a parcel and sends it with its own code: 1, 2 or 3.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

public final class OfflineUtilsProxy extends RemoteProxyBase implements OfflineUtils {
  public OfflineUtilsProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
  }

  @Override
  public final void handleIntent(Intent intent) {
    Parcel parcel = obtainParcel();
    ParcelUtils.writeParcelable(parcel, intent);
    transact(1, parcel);
  }

  @Override
  public final void reportRequest(ObjectWrapper request, String url, String adTag) {
    Parcel parcel = obtainParcel();
    // The request binder comes first, then url, then adTag. The receiving side must read them in
    // this order.
    ParcelUtils.writeBinder(parcel, request);
    parcel.writeString(url);
    parcel.writeString(adTag);
    transact(2, parcel);
  }
  
  @Override
  public final void preloadOfflineAds() {
    transact(3, obtainParcel());
  }
}
