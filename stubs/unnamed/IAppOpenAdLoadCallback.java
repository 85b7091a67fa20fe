package unnamed;

import android.os.IInterface;

/** Stand-in for AdMob's IAppOpenAdLoadCallback AIDL interface (not served): the residue's stub only declares it. */
public interface IAppOpenAdLoadCallback extends IInterface {
}
