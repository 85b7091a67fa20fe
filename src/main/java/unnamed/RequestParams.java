/*
 * Value holder that pairs a zzatl ad size with an int flags value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzatl;

public final class RequestParams {
    public final zzatl adSize;
    public final int flags;

    public RequestParams(zzatl adSize, int flags) {
        this.adSize = adSize;
        this.flags = flags;
    }
}
