/*
 * Binder stub that receives streaming-response calls under a fixed descriptor and forwards them to
 * the callback held by the subclass, which must also be a ResponseOwner. Code 1 delivers a file
 * descriptor wrapped as an input stream, and code 2 delivers an error built from two fields of the
 * parcel. Any other code returns false as unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzap;
import com.google.android.gms.ads.internal.util.zzas;

public abstract class StreamingResponseStub extends BinderBase implements StreamingResponseListener {
    public StreamingResponseStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes other than 1 and 2 return false without reading the parcel or writing a reply.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // The error's d and e fields are copied into the zzas passed to onError.
            zzap error = ParcelUtils.readParcelable(data, zzap.CREATOR);
            ((ResponseOwner) this).holder.callback.onError(new zzas(error.d, error.e));
        } else {
            // The wrapping stream closes the descriptor when it is closed, so the callback's
            // consumer is responsible for closing it.
            ParcelFileDescriptor parcelFileDescriptor = ParcelUtils.readParcelable(data, ParcelFileDescriptor.CREATOR);
            ((ResponseOwner) this).holder.callback.onStreamReady(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor));
        }
        // Both handled codes report success to the caller through the reply parcel.
        reply.writeNoException();
        return true;
    }

}
