package unnamed;

import android.os.IInterface;

/** Stand-in for AdMob's IAdManager AIDL interface (not served): the residue only passes it along. */
public interface AdManager extends IInterface {
}
