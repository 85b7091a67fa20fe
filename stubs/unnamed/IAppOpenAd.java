package unnamed;

import android.os.IInterface;

/** Stand-in for AdMob's IAppOpenAd AIDL interface (not served): the residue only passes it along. */
public interface IAppOpenAd extends IInterface {
}
