package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Hears how an RTB interstitial render ended (IInterstitialCallback).
 */
public interface InterstitialCallback {
    void onSuccess();

    void onFailure(String error);
}
