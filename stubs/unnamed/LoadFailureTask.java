package unnamed;

import com.google.android.gms.internal.ads.zzve;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Tells the loader's listener, on the loader's executor, that the load failed.
 */
public final class LoadFailureTask implements Runnable {
    public final RewardedAdLoadCallback callback;
    public final zzve error;

    public LoadFailureTask(RewardedAdLoadCallback callback, zzve error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.owner.adListener.notifyFailed(error);
    }
}
