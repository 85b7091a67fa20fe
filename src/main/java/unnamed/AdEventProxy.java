/*
 * Binder proxy that forwards onAdEvent to a remote IMuteThisAdListener as transaction 1, using the
 * request from obtainRequest.
 */
package unnamed;

import android.os.IBinder;

public final class AdEventProxy extends RemoteProxyBase implements AdEventCallback {
    public AdEventProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public final void onAdEvent() {
        sendTransaction(1, obtainRequest());
    }
}
