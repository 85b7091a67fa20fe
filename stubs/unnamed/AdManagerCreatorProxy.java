package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvn;

/** Stand-in for AdMob's IAdManagerCreator proxy (not served): asks the remote creator for a banner ad manager. */
public final class AdManagerCreatorProxy extends RemoteProxyBase implements AdManagerCreator {
    public AdManagerCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    @Override
    public IBinder createBannerAdManager(ObjectCreator<?> context, zzvn adSize, String adUnitId, IInterface adapterCreator, int clientVersion, int adType) throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply = Parcel.obtain();
        try {
            ParcelUtils.writeStrongInterface(data, context);
            if (adSize == null) {
                data.writeInt(0);
            } else {
                // Only the size's format name, width and height follow the presence flag, whereas
                // AdMob's own ad size parcel writes itself as a SafeParcelable with more fields.
                data.writeInt(1);
                data.writeString(adSize.formatString);
                data.writeInt(adSize.width);
                data.writeInt(adSize.height);
            }
            data.writeString(adUnitId);
            ParcelUtils.writeStrongInterface(data, adapterCreator);
            data.writeInt(clientVersion);
            data.writeInt(adType);
            asBinder().transact(1, data, reply, 0);
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
