package unnamed;

import com.google.android.gms.internal.ads.zzve;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Hears of an ad loader's outcome.
 */
public interface AdLoadEventListener {
    void notifyLoaded();

    void notifyFailed(zzve error);
}
