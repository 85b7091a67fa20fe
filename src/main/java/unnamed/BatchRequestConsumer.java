/*
 * Consumer that, given an ErrorListener, passes it field d of the stored error.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzve;

public final class BatchRequestConsumer implements ResultConsumer {
    public final zzve error;

    public BatchRequestConsumer(zzve error) {
        this.error = error;
    }

    @Override
    public final void accept(Object obj) {
        ((ErrorListener) obj).onError(this.error.d);
    }
}
