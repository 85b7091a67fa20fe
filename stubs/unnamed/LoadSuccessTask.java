package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Tells the loader's listener, on the loader's executor, that the ad loaded.
 */
public final class LoadSuccessTask implements Runnable {
    public final RewardedAdLoadCallback callback;

    public LoadSuccessTask(RewardedAdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.adListener.notifyLoaded();
    }
}
