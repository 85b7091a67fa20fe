/*
 * Client-side wrapper over a Binder. obtainWriteParcel starts a request parcel headed by the
 * interface token, and transactVoid or transactForResult sends that parcel and rethrows any
 * exception the remote side wrote into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy
        implements IInterface {
    public final IBinder binder;

    /**
     * Fully-qualified remote interface descriptor.
     * */
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            // Turns an exception recorded in the reply into a thrown Java exception.
            reply.readException();
            return;
        }
        finally {
            // Both parcels are recycled whether or not the call succeeds, so the caller must not
            // use data afterwards.
            data.recycle();
            reply.recycle();
        }
    }

    public final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            // The reply is returned without being recycled, so the caller owns it and must recycle
            // it after reading.
            return reply;
        }
        catch (RuntimeException runtimeException) {
            // If a runtime exception is thrown, the reply is recycled before it is rethrown,
            // because no caller receives it.
            reply.recycle();
            throw runtimeException;
        }
        finally {
            data.recycle();
        }
    }

    public final Parcel obtainWriteParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
