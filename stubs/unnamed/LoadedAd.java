package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A loaded ad: its web view host, if any, and its component; active from activate() until release().
 */
public class LoadedAd {
    public final JsHost host;
    public final AdComponent adComponent;
    public boolean active;

    public LoadedAd(JsHost host, AdComponent adComponent) {
        this.host = host;
        this.adComponent = adComponent;
    }

    public void activate() {
        active = true;
    }

    /** Gives up the ad: it stops being active and its web view is destroyed. */
    public void release() {
        active = false;
        if (host != null) {
            host.destroy();
        }
    }
}
