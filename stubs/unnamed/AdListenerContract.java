package unnamed;

import android.os.IInterface;

/** Stand-in for AdMob's IAdListener AIDL interface (not served): the residue's stub only declares it. */
public interface AdListenerContract extends IInterface {
}
