/*
 * Receives incoming binder transactions for the listener descriptor and turns each numeric code
 * into a call on the listener held by AdListenerProxy. Every handler casts this to
 * AdListenerProxy, so any other subclass fails with a ClassCastException.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzve;

public abstract class AdListenerStub extends BinderBase implements AdListenerContract {
  public AdListenerStub() {
    super("com.google.android.gms.ads.internal.client.IAdListener");
  }

  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
    // Codes 1 to 8 map to closed, failed with code, left application, loaded, opened, clicked,
    // impression and failed with error.
    if (i == 1) {
      ((AdListenerProxy) this).listener.onAdClosed();
    } else if (i == 2) {
      ((AdListenerProxy) this).listener.onAdFailedToLoad(parcel.readInt());
    } else if (i == 3) {
      ((AdListenerProxy) this).listener.onAdLeftApplication();
    } else if (i == 4) {
      ((AdListenerProxy) this).listener.onAdLoaded();
    } else if (i == 5) {
      ((AdListenerProxy) this).listener.onAdOpened();
    } else if (i == 6) {
      ((AdListenerProxy) this).listener.onAdClicked();
    } else if (i != 7) {
      // Codes outside 1 through 8 return false, marking the transaction as not handled.
      if (i != 8) {
        return false;
      }
      // The error arrives as a typed parcelable and is converted with r0 before it is delivered.
      zzve error = ParcelUtils.readTyped(parcel, zzve.CREATOR);
      ((AdListenerProxy) this).listener.onAdFailedToLoadWithError(error.r0());
    } else {
      ((AdListenerProxy) this).listener.onAdImpression();
    }
    // Only handled codes reach here: an empty exception header goes into the reply, then success
    // is reported.
    parcel2.writeNoException();
    return true;
  }
}
