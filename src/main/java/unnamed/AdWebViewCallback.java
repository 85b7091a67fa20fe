/*
 * Completes a SettableTask from a web view load result: on success it calls set(null), on failure
 * setException with a fixed message.
 */
package unnamed;

public final class  AdWebViewCallback implements AdWebViewLoadListener {
    public final SettableTask source;

    public AdWebViewCallback(SettableTask source) {
        this.source = source;
    }

    @Override
    public final void onLoadFinished(boolean success) {
        SettableTask source2 = source;
        if (success) {
            source2.set(null);
            return;
        }
        source2.setException(new Exception("Ad Web View failed to load."));
    }
}
