package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A loaded rewarded ad.
 */
public class LoadedRewardedAd extends LoadedAd {
    public LoadedRewardedAd(JsHost host, AdComponent adComponent) {
        super(host, adComponent);
    }
}
