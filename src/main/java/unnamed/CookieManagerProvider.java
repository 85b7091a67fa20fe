/*
 * Provider that yields a pending task whose result is the WebView cookie manager. It gets the task
 * factory and context from its providers, looks up the cookie manager, and wraps it in a task on
 * the task owner's executor.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.concurrent.TimeUnit;

public final class CookieManagerProvider
        implements ProviderFactory {
    public final Provider<TaskFactory> configProvider;
    public final Provider<Context> contextProvider;

    public CookieManagerProvider(Provider<TaskFactory> configProvider, Provider<Context> contextProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        TaskFactory taskFactory = this.configProvider.get();
        Context context = this.contextProvider.get();
        CookieManager cookieManager = AdsServices.instance.webViewHelper.getCookieManager(context);
        PendingTask pendingTask = taskFactory.newTask(TaskType.WEBVIEW_COOKIE);
        // The task is limited to one second, and any Exception it ends with is replaced by the
        // default cookie fallback value.
        return pendingTask.runTask(new CookieManagerTask(cookieManager), pendingTask.owner.executor).withTimeout(1L, TimeUnit.SECONDS).catching(Exception.class, new FallbackAdapter(CookieFallbacks.DEFAULT)).build();
    }
}
