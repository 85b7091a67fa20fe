package unnamed;

/** Stand-in for an AdMob internal (not served): passes the end of a page load on to a PageLoadCallback. */
public final class ClientCallbackAdapter implements AdWebViewLoadListener {
    public final PageLoadCallback callback;

    public ClientCallbackAdapter(PageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadFinished(boolean success) {
        callback.onPageLoaded();
    }
}
