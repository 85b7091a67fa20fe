package unnamed;

import android.os.IInterface;

/** Stand-in for an AdMob internal (not served): holds the loaded ad of a session. */
public interface AdHolder {
    IInterface getAd();
}
