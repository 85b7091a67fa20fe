/*
 * Base Binder that registers itself under a given interface descriptor and routes incoming
 * transactions. onTransact lets Binder answer system codes and checks the descriptor in the Parcel
 * for call codes. Everything else, including system codes that Binder did not handle, goes to
 * handleTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    public boolean handleTransact(int code,
                                  Parcel data,
                                  Parcel reply,
                                  int flags) {
        // The base version throws a NullPointerException, so any transaction that reaches it
        // fails.
        throw null;
    }

    public BinderStub(String descriptor) {
        // attachInterface lets queryLocalInterface return this object for the same descriptor
        // within the process.
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply,
                              int flags) throws RemoteException {
        // codes above the call range are system transactions handled by Binder itself
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller wrote a different
            // descriptor, so such calls never reach handleTransact.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransact(code, data, reply, flags);
    }

}
