/*
 * Unpacks incoming binder transactions into callbacks on the JsonSignalsCallback subclass.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzve;

import org.json.JSONException;

public abstract class SignalsCallbackStub extends BinderBase implements SignalsCallback {
    public SignalsCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 forwards a success string and code 2 a failure string. Code 3 records an error in
        // the signals. Any other code returns false without a reply.
        if (i == 1) {
            ((JsonSignalsCallback) this).onSuccess(parcel.readString());
        } else if (i == 2) {
            ((JsonSignalsCallback) this).onFailure(parcel.readString());
        } else if (i != 3) {
            return false;
        } else {
            zzve parcelable = ParcelUtils.readParcelable(parcel, zzve.CREATOR);
            JsonSignalsCallback jsonSignalsCallback = (JsonSignalsCallback) this;
            // The lock and finished flag ensure the listener receives the signals at most once per
            // instance.
            synchronized (jsonSignalsCallback) {
                if (!jsonSignalsCallback.finished) {
                    try {
                        // A failed JSON put is ignored, so the listener is still notified.
                        jsonSignalsCallback.signals.put("signal_error", parcelable.e);
                    } catch (JSONException unused) {
                    }
                    jsonSignalsCallback.listener.onResult(jsonSignalsCallback.signals);
                    jsonSignalsCallback.finished = true;
                }
            }
        }
        // Every handled code writes a no-exception reply.
        parcel2.writeNoException();
        return true;
    }
}
