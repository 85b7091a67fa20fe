// Stand-in for a Google Play services AIDL interface (not served under this name) that the residue
// helper ViewUtils.readBinderInterface reads from a Parcel: an IInterface with its Stub.asInterface.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteInterface extends IInterface {
    String DESCRIPTOR = "unnamed.RemoteInterface";

    abstract class Stub extends Binder implements RemoteInterface {
        /** The local implementation behind the binder, or null when there is none. */
        public static RemoteInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Remote binder: null here, a Proxy in generated AIDL.
            return local instanceof RemoteInterface ? (RemoteInterface) local : null;
        }
    }
}
