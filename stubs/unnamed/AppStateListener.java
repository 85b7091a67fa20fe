package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Told when the app's ad state is initialized or changes.
 */
public interface AppStateListener {
    void onStateChanged(boolean init);
}
