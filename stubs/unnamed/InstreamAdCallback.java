package unnamed;

import android.os.IInterface;

/** Stand-in for an AdMob internal (not served): IInstreamAdCallback, the binder interface an in-stream ad reports to. */
public interface InstreamAdCallback extends IInterface {
}
