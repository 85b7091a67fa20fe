package unnamed;

import com.google.android.gms.internal.ads.zzdnr;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A task that may fail with zzdnr.
 */
public interface ThrowingTask {
    void run() throws zzdnr;
}
