/*
 * Binder proxy for the RTB interstitial callback interface. Success sends transaction code 2 with
 * a fresh parcel, and failure sends code 3 with the message string written into it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RtbInterstitialCallbackProxy extends RemoteProxyBase implements InterstitialCallback {
    public RtbInterstitialCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
    }

    @Override
    public final void onSuccess() {
        sendTransaction(2, newParcel());
    }

    @Override
    public final void onFailure(String str) {
        Parcel parcel = newParcel();
        parcel.writeString(str);
        sendTransaction(3, parcel);
    }
}
