package unnamed;

import android.os.Handler;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Hands a loaded ad to its controller: the controller keeps it as its result and tells its callback.
 */
public final class AdReadyEvent implements Runnable {
    public final LoadedAd ad;
    public final AdLoadController controller;

    public AdReadyEvent(LoadedAd ad, AdLoadController controller, Handler dispatcher) {
        this.ad = ad;
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.loadResult = ad;
        controller.loadCallback.onLoadFinished(ad);
    }
}
