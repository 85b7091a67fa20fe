/*
 * Receives app open ad load results over Binder and hands them to the load callback kept by the
 * implementing class. dispatchTransaction switches on the transaction code. Code 1 delivers a
 * loaded ad, code 3 delivers a load error, and code 2 only consumes its int argument. Any other
 * code returns false and leaves the transaction unhandled here.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzve;

public abstract class AppOpenAdLoadCallbackStub extends BinderBase implements IAppOpenAdLoadCallback {
    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        AppOpenAdLoader.LoadCallback callback;
        if (code == 1) {
            IAppOpenAd appOpenAd = null;
            IBinder readStrongBinder = data.readStrongBinder();
            if (readStrongBinder == null) {
                appOpenAd = null;
            } else {
                // A binder from this process returns its local object directly, and a remote one
                // is wrapped in AppOpenAdProxy. A null binder passes a null ad to
                // AppOpenAdWrapper.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                if (queryLocalInterface instanceof IAppOpenAd) {
                    appOpenAd = (IAppOpenAd) queryLocalInterface;
                } else {
                    appOpenAd = new AppOpenAdProxy(readStrongBinder);
                }
            }
            // Codes 1 to 3 cast this to AppOpenAdLoadCallbackImpl, so the concrete subclass must
            // be that type.
            AppOpenAdLoader.LoadCallback loadCallback = ((AppOpenAdLoadCallbackImpl) this).callbackRef.get();
            if (loadCallback != null) {
                loadCallback.onAdLoaded(new AppOpenAdWrapper(appOpenAd));
            }
        } else if (code == 2) {
            data.readInt();
            callback = ((AppOpenAdLoadCallbackImpl) this).callbackRef.get();
        } else if (code != 3) {
            return false;
        } else {
            zzve error = (zzve) ParcelUtils.readTyped(data, zzve.CREATOR);
            callback = ((AppOpenAdLoadCallbackImpl) this).callbackRef.get();
            if (callback != null) {
                callback.onAdFailedToLoad(error.r0());
            }
        }
        reply.writeNoException();
        return true;
    }
}
