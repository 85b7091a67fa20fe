package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Told whether an ad load produced an ad.
 */
public interface LoadCallback {
    void onLoaded(Object ad);

    void onFailed();
}
