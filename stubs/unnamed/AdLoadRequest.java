package unnamed;

import com.google.android.gms.internal.ads.zzve;

/** Stand-in for an AdMob internal (not served): a pending ad load and the listener told of its failure. */
public final class AdLoadRequest {
    public final Listener listener;

    public AdLoadRequest(Listener listener) {
        this.listener = listener;
    }

    /** Told when the load fails. */
    public interface Listener {
        void onAdFailed(zzve error);
    }
}
