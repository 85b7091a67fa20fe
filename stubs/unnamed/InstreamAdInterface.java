package unnamed;

import android.os.IInterface;

/** Stand-in for an AdMob internal (not served): IInstreamAd, the binder interface of an in-stream ad. */
public interface InstreamAdInterface extends IInterface {
}
