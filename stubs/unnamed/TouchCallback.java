package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Told when an ad view is touched.
 */
public interface TouchCallback {
    void onTouched();
}
