package unnamed;

import com.google.android.gms.internal.ads.zzve;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The event of a failed load, with its error.
 */
public final class AdFailedEvent {
    public final zzve error;

    public AdFailedEvent(zzve error) {
        this.error = error;
    }
}
