package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Stand-in for AdMob's AIDL proxy base under another of the residue's names (not served): a RemoteProxyBase. */
public abstract class RemoteProxy extends RemoteProxyBase {
    public RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel createParcel() {
        return obtainParcel();
    }
}
