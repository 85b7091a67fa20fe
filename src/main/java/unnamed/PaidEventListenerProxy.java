package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzvp;

/**
 * Binder proxy for the paid-event listener interface named in the descriptor passed to the base.
 * onPaidEvent writes the event into a request parcel and sends it as transaction code 1.
 */
public final class PaidEventListenerProxy extends RemoteProxyBase implements PaidEventListener {

    public PaidEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final void onPaidEvent(zzvp event) {
        final Parcel parcel = obtainRequest();
        ParcelUtils.writeParcelable(parcel, event);
        sendTransaction(1, parcel);
    }
}
