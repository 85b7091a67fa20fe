package unnamed;

import android.os.IInterface;

/** Stand-in for an AdMob AIDL interface of the ad loader builder (not served): the residue only passes it along. */
public interface AdFailedListener extends IInterface {
}
