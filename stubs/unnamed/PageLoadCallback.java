package unnamed;

/** Stand-in for an AdMob internal (not served): told when an engine's page has loaded. */
public interface PageLoadCallback {
    void onPageLoaded();
}
