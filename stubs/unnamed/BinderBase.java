package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for AdMob's AIDL base class (not served): only the members the residue calls. A local
 * stub (built with a descriptor) answers transactions through dispatchTransaction; a proxy (built
 * with a remote binder) sends them with obtainParcel and transact.
 */
public abstract class BinderBase extends Binder implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BinderBase(String descriptor) {
        this.remote = null;
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    public BinderBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote != null ? remote : this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(descriptor);
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    /** Handles one incoming call; false for a code it does not know. */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return dispatchTransact(code, data, reply, flags);
    }

    /** The same hook under the name RewardItemBinder overrides. */
    public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    /** A new parcel that starts with this interface's token. */
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call to the remote binder and returns the reply after reading its exception header. */
    public Parcel transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw e.rethrowAsRuntimeException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
