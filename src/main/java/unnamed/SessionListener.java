/*
 * Keeps the owner's single loaded ad up to date and holds the owner's lock for each change. On
 * load it releases the previous ad, stores the new one, links the ad's JsHost back to the owner
 * when there is one, posts an AdReadyEvent on the owner's dispatcher and then activates the ad. On
 * failure it only clears the stored ad.
 */
package unnamed;

public final class SessionListener implements LoadCallback {
    public final AdLoadController owner;

    public SessionListener(AdLoadController owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(Object obj) {
        LoadedAd loadedAd = (LoadedAd) obj;
        synchronized (this.owner) {
            LoadedAd previousAd = this.owner.loadedAd;
            if (previousAd != null) {
                previousAd.release();
            }
            this.owner.loadedAd = loadedAd;
            JsHost jsHost = loadedAd.host;
            if (jsHost != null) {
                jsHost.setOwner(this.owner);
            }
            AdLoadController controller = this.owner;
            controller.dispatcher.post(new AdReadyEvent(loadedAd, controller, controller.dispatcher));
            loadedAd.activate();
        }
    }

    @Override
    public final void onFailed() {
        synchronized (this.owner) {
            this.owner.loadedAd = null;
        }
    }
}
