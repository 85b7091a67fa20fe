/*
 * Server side of the in-stream ad Binder interface. dispatchTransaction maps transaction codes 3
 * to 7 onto the InstreamAdImpl behind this stub, writes a no-exception header and any returned
 * interface to the reply, and returns false for other codes. Every handled code casts this to
 * InstreamAdImpl, so only that subclass can serve them. Codes 3, 6 and 7 must run on the main
 * thread.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class InstreamAdStub extends BinderBase implements InstreamAdInterface {
    public InstreamAdStub() {
        super("com.google.android.gms.ads.internal.instream.client.IInstreamAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        InstreamAdCallback instreamAdProxy = null;
        IInterface iInterface = null;
        switch (code) {
            case 3: {
                InstreamAdImpl adImpl = (InstreamAdImpl) this;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                // A destroyed ad answers with null instead of its controller.
                IInterface controller = !adImpl.destroyed ? adImpl.controller : iInterface;
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, controller);
                break;
            }
            case 4:
                ((InstreamAdImpl) this).destroy();
                reply.writeNoException();
                break;
            case 5:
                // The parcel holds two binders, read in order: a wrapped object, then an optional
                // callback binder.
                IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
                    // A callback in this process is used directly, a remote one is wrapped in a
                    // proxy, and a null binder leaves the callback null.
                    instreamAdProxy = queryLocalInterface instanceof InstreamAdCallback ? (InstreamAdCallback) queryLocalInterface : new InstreamAdCallbackProxy(readStrongBinder);
                }
                ((InstreamAdImpl) this).setCallback(asInterface, instreamAdProxy);
                reply.writeNoException();
                break;
            case 6: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                InstreamAdImpl target = (InstreamAdImpl) this;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                // Installs a callback that does nothing, so the caller supplies only the wrapper.
                target.setCallback(wrapper, new EmptyAdCallback());
                reply.writeNoException();
                break;
            }
            case 7:
                InstreamAdImpl instreamAdImpl = (InstreamAdImpl) this;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                // The ad is returned only when the ad is not destroyed and both a session and its
                // holder exist; otherwise null is written.
                if (!instreamAdImpl.destroyed) {
                    AdSession adSession = instreamAdImpl.session;
                    AdHolder adHolder = adSession != null ? adSession.holder : null;
                    if (adHolder != null) {
                        iInterface = adHolder.getAd();
                    }
                }
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, iInterface);
                break;
            default:
                // Unhandled codes leave the reply untouched.
                return false;
        }
        return true;
    }
}
