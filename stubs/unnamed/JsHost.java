package unnamed;

import android.view.View;

/** Stand-in for AdMob's ad web view interface (not served): only the members the residue calls. */
public interface JsHost extends JsEventSink, JsMessageSender {
    /** The web view client part that tracks where the ad sits on screen. */
    interface ViewClient {
        void updatePosition(int left, int top, boolean animate);
    }

    View getView();

    ViewClient getViewClient();

    void onPause();

    void onResume();

    void destroy();

    boolean isDestroyed();

    void setOwner(AdLoadController owner);

    // What WebViewBridge calls.

    /** The client part that reports when a page has loaded. */
    interface ClientHandler {
        void setLoadCallback(AdWebViewLoadListener callback);
    }

    ClientHandler getClientHandler();

    /** Registers a handler for the messages of the given name from the page. */
    void addListener(String name, GmsgHandler<JsEndpoint> handler);

    /** Removes a handler registered for the given name. */
    void removeListener(String name, GmsgHandler<JsEndpoint> handler);

    void loadData(String data, String mimeType, String encoding);

    void loadUrl(String url);

    void evaluateScript(String script);

    /** Told that the page's script reported a failure. */
    void onFailure(String description);
}
