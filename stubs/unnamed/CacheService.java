package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzta;
import com.google.android.gms.internal.ads.zztf;

/** Stand-in for AdMob's ICacheService AIDL interface (not served): only the calls the residue makes. */
public interface CacheService extends IInterface {
    zzta createEntry(zztf request);

    long getCacheSize(zztf request);

    zzta fetchEntry(zztf request);
}
