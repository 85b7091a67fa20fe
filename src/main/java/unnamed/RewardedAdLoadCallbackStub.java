/*
 * A client-side proxy that forwards rewarded-ad load events across a Binder. Each method fills a
 * parcel from obtainParcel and sends it with code 1 for loaded, code 2 for failure with an int
 * code, or code 3 for failure with an error object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzve;

public final class RewardedAdLoadCallbackStub extends RemoteProxyBase implements RewardedAdLoadListener {

    public RewardedAdLoadCallbackStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final void onAdLoaded() {
        transact(1, obtainParcel());
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        Parcel parcel1 = obtainParcel();
        parcel1.writeInt(i);
        transact(2, parcel1);
    }

    @Override
    public final void onAdFailedToLoadWithError(zzve adError) {
        Parcel parcel1 = obtainParcel();
        ParcelUtils.writeParcelable(parcel1, adError);
        transact(3, parcel1);
    }
}
