package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Told that an ad failed to load.
 */
public interface AdFailureListener {
    void onLoadFailed();
}
