/*
 * Wraps an ad web view made by the SDK's factory so it can serve as a JavaScript engine and
 * messenger. HTML and URL loads, scripts and failure reports are handed to runOnUiThread. Listener
 * changes, destroy and the destroyed check go straight to the view. The dispatch and callback
 * methods delegate to AdHelpers, passing this bridge.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazh;
import com.google.android.gms.internal.ads.zzbeh;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

@ParametersAreNonnullByDefault
public final class WebViewBridge implements WebJsEngine, JsMessenger {
  public final JsHost webView;

  public WebViewBridge(Context context, zzazh adSize, ClientContext contextWrapper) throws zzbeh {
    // Made with the default size spec and blank content. A failure in the factory comes out of the
    // constructor as zzbeh.
    webView = AdsServices.instance.webViewFactory.create(
      context,
      AdSizeSpec.createDefault(),
      "",
      false,
      false,
      contextWrapper,
      null,
      adSize,
      null,
      null,
      new RequestTracker(),
      null,
      false,
      null,
      null);
    // The view skips drawing, so it runs scripts without painting anything.
    webView.getView().setWillNotDraw(true);
  }

  @Override
  public final void sendRequest(String reason, JsCallback<? super JsEndpoint> callback) {
    webView.addListener(reason, new RequestCallbackAdapter(callback));
  }

  @Override
  public final void sendMessage(String accountId, JsCallback<? super JsEndpoint> adListener) {
    webView.removeListener(accountId, new MessageCallbackAdapter(this, adListener));
  }

  @Override
  public final void loadHtml(String resourceUri) {
    // resourceUri goes into the src attribute as given, so "a.js" yields a page whose head loads
    // a.js and whose body is empty.
    String content = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", resourceUri);
    runOnUiThread(new LoadHtmlTask(this, content));
  }

  @Override
  public final void loadUrlAsync(String url) {
    runOnUiThread(new LoadUrlTask(this, url));
  }

  @Override
  public final void setWebViewClient(PageLoadCallback client) {
    webView.getClientHandler().setLoadCallback(new ClientCallbackAdapter(client));
  }

  @Override
  public final JsBridge getBridge() {
    return new JsBridgeImpl(this);
  }

  @Override
  public final boolean isDestroyed() {
    return webView.isDestroyed();
  }

  @Override
  public final void onFailure(String description) {
    runOnUiThread(new FailureTask(this, description));
  }

  @Override
  public final void destroy() {
    webView.destroy();
  }

  @Override
  public final void runScript(String script) {
    runOnUiThread(new RunScriptTask(this, script));
  }

  @Override
  public final void dispatchMap(String name, Map map) {
    AdHelpers.dispatchMap(this, name, map);
  }

  @Override
  public final void dispatchRaw(String name, String value) {
    AdHelpers.dispatchRaw(this, name, value);
  }

  @Override
  public final void dispatchJson(String name, JSONObject object) {
    AdHelpers.dispatchJson(this, name, object);
  }

  @Override
  public final void invokeCallback(String name, JSONObject object) {
    AdHelpers.invokeCallback(this, name, object);
  }

  /**
   * On the main thread r runs before this method returns. From any other thread it is posted to
   * the main handler, and this method returns before it runs.
   */
  public static void runOnUiThread(Runnable r) {
    ThreadUtils threadUtils = AdsSdk.instance.threadUtils;
    if (ThreadUtils.isMainThread()) {
      r.run();
    } else {
      AppContext.mainHandler.post(r);
    }
  }
}
