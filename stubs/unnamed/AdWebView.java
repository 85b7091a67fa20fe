package unnamed;

/** Stand-in for AdMob's ad web view (not served): only the members the residue calls. */
public interface AdWebView {
    /** The client part of the web view that reports when loading ends. */
    interface Client {
        void setLoadListener(AdWebViewLoadListener listener);
    }

    void setSizeSpec(SizeSpec sizeSpec);

    Client getClient();

    void loadContent(String baseUrl, String data, String historyUrl);
}
