/*
 * Client-side Binder proxy for the streaming response listener interface named in the constructor.
 * Each call writes the interface token and one parcelable argument, then transacts with a fixed
 * code: 1 for a file descriptor and 2 for a streaming response.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzap;

public final class NonagonStreamingResponseListenerProxy extends BinderProxyBase implements StreamingResponseListener {

    public NonagonStreamingResponseListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final void onFileDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(parcel, parcelFileDescriptor);
        transactAndReadException(1, parcel);
    }

    @Override
    public final void onStreamingResponse(zzap response) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(parcel, response);
        transactAndReadException(2, parcel);
    }
}
