package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzvp;

/** Stand-in for an AdMob internal (not served): IOnPaidEventListener, told the value an ad earned. */
public interface PaidEventListener extends IInterface {
    void onPaidEvent(zzvp event);
}
