/*
 * Runnable that asks a WebView for the page body's inner text through a JavaScript snippet and
 * passes the result to a TextCallback built around this object. Nothing is evaluated when
 * JavaScript is disabled in the view's settings.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class PageTextExtractor implements Runnable {
    public final PageListener pageListener;
    public final PageInfo pageInfo;
    public final WebView webView;
    public final boolean includeHidden;

    public ValueCallback<String> textCallback;

    @Override
    public void run() {
        if (webView.getSettings().getJavaScriptEnabled()) {
            try {
                // The snippet returns an object, so the callback receives it as JSON text.
                webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", textCallback);
            } catch (Throwable e) {
                // If evaluation throws, the same callback receives an empty string instead.
                textCallback.onReceiveValue("");
            }
        }

    }

    public PageTextExtractor(PageListener pageListener, PageInfo pageInfo, WebView webView, boolean includeHidden) {
        this.pageListener = pageListener;
        this.pageInfo = pageInfo;
        this.webView = webView;
        this.includeHidden = includeHidden;
        this.textCallback = new TextCallback(this);
    }
}
