/*
 * Parcelable creator that builds zzmh objects through zzmh's Parcel constructor and allocates zzmh
 * arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzmh;

public final class ParcelCreatorImpl implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzmh(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzmh[i];
    }
}
