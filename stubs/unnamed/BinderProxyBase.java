package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for an AdMob AIDL proxy base (not served) under the names NonagonStreamingResponseListenerProxy calls: the project's BinderProxy does the work. */
public abstract class BinderProxyBase extends BinderProxy {
    public BinderProxyBase(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public Parcel obtainAndWriteInterfaceToken() {
        return obtainWriteParcel();
    }

    /** Sends the call and reads the reply's exception header; a RemoteException comes back unchecked. */
    public void transactAndReadException(int code, Parcel data) {
        try {
            transactVoid(code, data);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
