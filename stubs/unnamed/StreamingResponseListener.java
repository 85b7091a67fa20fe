package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzap;

/** Stand-in for an AdMob internal (not served): INonagonStreamingResponseListener, told of a streamed response or its error. */
public interface StreamingResponseListener extends IInterface {
    void onFileDescriptor(ParcelFileDescriptor parcelFileDescriptor);

    void onStreamingResponse(zzap response);
}
