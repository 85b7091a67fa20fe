package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for AdMob's AIDL proxy base class (not served): only the members the residue calls.
 * Each call goes to the remote binder under the interface descriptor given at construction.
 */
public abstract class RemoteProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public RemoteProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new parcel that starts with this interface's token. */
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public Parcel obtainRequest() {
        return obtainParcel();
    }

    public Parcel newParcel() {
        return obtainParcel();
    }

    /** Sends the call, reads the reply's exception header and recycles both parcels. */
    public void transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public void sendTransaction(int code, Parcel data) {
        transact(code, data);
    }
}
