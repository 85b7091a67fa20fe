/*
 * Creates OfflineUtils for a stored Context and OfflineOptions. fromClient goes through an
 * AdClientApi, fromDynamite goes through a creator that DynamiteHelper loads by class name, and
 * fallback supplies null. Both creating paths pass the same constant 203404000.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzazf;

public final class OfflineUtilsLoader extends RemoteCreatorCall {
    public final Context context;
    public final OfflineOptions options;

    public OfflineUtilsLoader(Context context, OfflineOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object fromClient(AdClientApi client) {
        return client.createOfflineUtils(new ObjectHandle<>(this.context), this.options, 203404000);
    }

    @Override
    public final Object fromDynamite() {
        ObjectHandle contextHandle = new ObjectHandle<>(this.context);
        OfflineUtils offlineUtils = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            offlineUtils = ((OfflineUtilsCreator) DynamiteHelper.newRemoteObject(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", OfflineUtilsCreatorFactory.INSTANCE)).createOfflineUtils(contextHandle, this.options, 203404000);
        } catch (zzazf e) {
        } catch (RemoteException remoteException) {
        } catch (NullPointerException nullPointerException) {
        }
        // Null when DynamiteHelper or the creator call throws one of the three caught exceptions;
        // the failure is not reported any further.
        return offlineUtils;
    }

    @Override
    public final Object fallback() {
        return null;
    }
}
