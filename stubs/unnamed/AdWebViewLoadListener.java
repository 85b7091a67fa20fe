package unnamed;

/** Stand-in for an AdMob internal (not served): told whether an ad web view finished loading. */
public interface AdWebViewLoadListener {
    void onLoadFinished(boolean success);
}
