package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzdtr;
import com.google.android.gms.internal.ads.zzdtt;
import com.google.android.gms.internal.ads.zzdub;
import com.google.android.gms.internal.ads.zzdud;

/** Stand-in for AdMob's IGassService proxy (not served): sends each request to the remote GASS service and reads its answer. */
public final class GassServiceProxy extends BinderProxyBase implements GassServiceInterface {
    public GassServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.gass.internal.IGassService");
    }

    /** Code 1: the signal request; the answer is a zzdtt parcel. */
    @Override
    public zzdtt requestSignal(zzdtr request) throws RemoteException {
        Parcel data = obtainWriteParcel();
        ParcelUtils.writeParcelable(data, request);
        Parcel reply = transactForResult(1, data);
        try {
            return ParcelUtils.readParcelable(reply, zzdtt.CREATOR);
        } finally {
            reply.recycle();
        }
    }

    /** Code 2: the GASS request; the answer is a presence int, then version, signal bytes and status. */
    @Override
    public zzdud getResponse(zzdub request) throws RemoteException {
        Parcel data = obtainWriteParcel();
        ParcelUtils.writeParcelable(data, request);
        Parcel reply = transactForResult(2, data);
        try {
            if (reply.readInt() == 0) {
                return null;
            }
            return new zzdud(reply.readInt(), reply.createByteArray(), reply.readInt());
        } finally {
            reply.recycle();
        }
    }
}
