/*
 * Pairs a possibly null zzatl error with a ServerResponse. Both are fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzatl;

import javax.annotation.Nullable;

public final class FetchResult {
    @Nullable
    public final zzatl error;
    public final ServerResponse response;

    public FetchResult(zzatl error, ServerResponse response, RequestContext context) {
        this.error = error;
        this.response = response;
    }
}
