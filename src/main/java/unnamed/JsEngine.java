/*
 * Extends JsBridge2 with calls to load a URL, send JSON messages, run JavaScript, and destroy the
 * engine or check whether it is destroyed.
 */
package unnamed;

public interface JsEngine extends JsBridge2 {
    JsEngineSession getSession();
    void loadUrl(String loadUrl);
    void sendMessage(String jsonMessage);
    void setWebViewClient(AdWebViewClient adWebViewClient);
    void evaluateJavascript(String js);
    void destroy();
    boolean isDestroyed();
}
