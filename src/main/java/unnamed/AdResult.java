/*
 * Holds the outcome of a load: either a value with its cache entry, or an ad error from the second
 * constructor, with the unused side left null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzao;

public final class AdResult<T> {
    public final T value;
    public final CacheEntry error;
    public final zzao adError;
    public boolean consumed = false;

    public AdResult(T value, CacheEntry error) {
        this.value = value;
        this.error = error;
        this.adError = null;
    }

    public AdResult(zzao zzao) {
        this.value = null;
        this.error = null;
        adError = zzao;
    }
}
