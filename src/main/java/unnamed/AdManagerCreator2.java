/*
 * Turns binders from the ads runtime into typed interfaces and uses them to create an ad manager.
 * getRemoteCreator wraps the creator binder. newAdManager asks that creator for a banner ad
 * manager binder and wraps it the same way. A null binder, or any RemoteException or
 * RemoteCreatorException, yields null rather than an exception.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.RemoteCreator;
import com.google.android.gms.internal.ads.zzvn;

public final class AdManagerCreator2 extends RemoteCreator {
    public AdManager newAdManager(Context context, zzvn zzvn, String adUnitId, RemoteAdService remoteAdService, int adSize) {
        try {
            IBinder binder = ((AdManagerCreator) this.getRemoteCreatorInstance(context))
                    .createBannerAdManager(new ObjectCreator<>(context), zzvn, adUnitId, remoteAdService, 203404000, adSize);
            if (binder == null) {
                return null;
            }

            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            // queryLocalInterface returns the object itself when the binder lives in this process;
            // otherwise a proxy forwards each call across the process boundary.
            return localInterface instanceof AdManager ? (AdManager) localInterface : new AdManagerProxy(binder);
        } catch (RemoteException | RemoteCreator.RemoteCreatorException e) {
            return null;
        }
    }

    @Override
    public final Object getRemoteCreator(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
            return localInterface instanceof AdManagerCreator ? (AdManagerCreator) localInterface : new AdManagerCreatorProxy(iBinder);
        }
    }

    public AdManagerCreator2() {
        super("com.google.android.gms.ads.AdManagerCreatorImpl");
    }
}
