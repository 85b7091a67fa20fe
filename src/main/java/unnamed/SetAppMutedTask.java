/*
 * Runnable that refreshes the session's controller with the view host's view, asset views and
 * clickable views, and with the muted flag captured at construction.
 */
package unnamed;

public final class SetAppMutedTask implements Runnable {
    public final boolean muted;
    public final AdSession session;

    public SetAppMutedTask(AdSession adSession, boolean muted) {
        this.session = adSession;
        this.muted = muted;
    }

    @Override
    public final void run() {
        AdSession adSession = this.session;
        boolean muted = this.muted;
        adSession.controller.refresh(adSession.viewHost.getView(), adSession.viewHost.getAssetViews(), adSession.viewHost.getClickableViews(), muted);
    }
}
