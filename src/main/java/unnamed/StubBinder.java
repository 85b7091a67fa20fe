/*
 * Base Binder registered under a given descriptor. It lets Binder answer system transactions first
 * and sends every code that Binder did not handle to handleTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class StubBinder extends Binder implements IInterface {
    public StubBinder(String interfaceTag) {
        attachInterface(this, interfaceTag);
    }

    /**
     * The base version handles nothing, so onTransact returns false for call codes unless a
     * subclass overrides this method.
     */
    public boolean handleTransact(int code, Parcel reader, Parcel writer, int flags) {
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel reader, Parcel writer, int flags) throws RemoteException {
        boolean handled;
        // codes above the call range are system transactions handled by Binder itself
        if (code > LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, reader, writer, flags);
        } else {
            // enforceInterface throws SecurityException when the Parcel carries a different
            // descriptor, so such calls never reach handleTransact.
            reader.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        // A system code that super already handled is answered without calling handleTransact.
        return handled || handleTransact(code, reader, writer, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
