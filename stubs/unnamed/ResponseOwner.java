package unnamed;

import android.os.ParcelFileDescriptor;
import com.google.android.gms.ads.internal.util.zzap;
import com.google.android.gms.ads.internal.util.zzas;
import java.io.InputStream;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The streaming-response listener of one request: hands the stream, or its error, to the holder's callback.
 */
public class ResponseOwner extends StreamingResponseStub {
    public final Holder holder;

    public ResponseOwner(Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onFileDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        holder.callback.onStreamReady(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor));
    }

    @Override
    public void onStreamingResponse(zzap response) {
        holder.callback.onError(new zzas(response.d, response.e));
    }

    /** Holds the callback of the request. */
    public static final class Holder {
        public final Callback callback;

        public Holder(Callback callback) {
            this.callback = callback;
        }
    }

    /** Receives the response stream or its error. */
    public interface Callback {
        void onStreamReady(InputStream stream);

        void onError(zzas error);
    }
}
