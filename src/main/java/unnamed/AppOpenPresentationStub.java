/*
 * Binder proxy that tells a remote app-open ad presentation callback, under the given interface
 * descriptor, that presentation has completed.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AppOpenPresentationStub extends RemoteProxy implements SimpleCallback {
    public AppOpenPresentationStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
    }

    @Override
    public final void onComplete() {
        Parcel parcel = createParcel();
        // Sends transaction code 1 with the parcel from createParcel.
        transact(1, parcel);
    }
}
