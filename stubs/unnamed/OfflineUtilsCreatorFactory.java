/*
 * Turns a binder into an OfflineUtilsCreator. A null binder gives null, and a local object of that
 * interface is returned as is. Otherwise a proxy is returned, whose call sends transaction code 1
 * with the context's binder and the version and reads the utils' binder back.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for an AdMob internal (not served): turns a binder into an OfflineUtilsCreator, local or proxied. */
public final class OfflineUtilsCreatorFactory implements DynamiteHelper.BinderConverter {
    public static final OfflineUtilsCreatorFactory INSTANCE = new OfflineUtilsCreatorFactory();

    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator";

    private OfflineUtilsCreatorFactory() {
    }

    @Override
    public Object fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof OfflineUtilsCreator ? local : new Proxy(binder);
    }

    /** Calls a remote creator: code 1 sends the context and the version and reads back the utils' binder. */
    static final class Proxy implements OfflineUtilsCreator {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public OfflineUtils createOfflineUtils(ObjectHandle context, OfflineOptions options, int clientVersion) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(context == null ? null : context.asBinder());
                data.writeInt(clientVersion);
                remote.transact(1, data, reply, 0);
                reply.readException();
                IBinder utils = reply.readStrongBinder();
                if (utils == null) {
                    return null;
                }
                IInterface local = utils.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
                return local instanceof OfflineUtils ? (OfflineUtils) local : new OfflineUtilsProxy(utils);
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }
}
