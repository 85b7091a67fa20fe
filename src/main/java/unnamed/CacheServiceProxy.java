/*
 * Client-side binder proxy for a remote cache service with a fixed interface descriptor. Each call
 * writes the request parcelable into a fresh parcel and transacts with a code: 1 creates an entry,
 * 2 fetches one and 3 returns a size. It then reads the reply and recycles the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzta;
import com.google.android.gms.internal.ads.zztf;

public final class CacheServiceProxy extends BinderBase implements CacheService {
    public CacheServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.cache.ICacheService");
    }

    @Override
    public final zzta createEntry(zztf request) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, request);
        // The transaction codes must match the remote side's numbering; 1 yields a newly created
        // entry.
        Parcel response = transact(1, data);
        zzta entry = ParcelUtils.readParcelable(response, zzta.CREATOR);
        // The entry is read out before the reply parcel is recycled.
        response.recycle();
        return entry;
    }

    @Override
    public final long getCacheSize(zztf request) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, request);
        Parcel response = transact(3, data);
        // This reply carries a single long.
        long size = response.readLong();
        response.recycle();
        return size;
    }

    @Override
    public final zzta fetchEntry(zztf request) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, request);
        Parcel response = transact(2, data);
        zzta entry = ParcelUtils.readParcelable(response, zzta.CREATOR);
        response.recycle();
        return entry;
    }
}
