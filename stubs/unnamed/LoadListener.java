package unnamed;

/**
 * Stand-in for an AdMob internal (not served): completes the load task when the ad web view has
 * loaded, with the web view on success and an exception otherwise.
 */
public final class LoadListener implements AdWebViewLoadListener {
    public final AdWebView webView;
    public final PresentValue<AdWebView> result;

    public LoadListener(AdWebViewLoader loader, AdWebView webView, PresentValue<AdWebView> result) {
        this.webView = webView;
        this.result = result;
    }

    @Override
    public void onLoadFinished(boolean success) {
        if (success) {
            result.trySetResult(webView);
        } else {
            result.trySetException(new Exception("Ad Web View failed to load."));
        }
    }
}
