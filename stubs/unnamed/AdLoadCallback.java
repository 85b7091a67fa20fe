package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Told how one ad load ended.
 */
public interface AdLoadCallback {
    void onLoadSuccess(LoadedAd ad);

    void onLoadFailure();
}
