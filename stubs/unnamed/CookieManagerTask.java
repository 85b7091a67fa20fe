package unnamed;

import android.webkit.CookieManager;

import java.util.concurrent.Callable;

/** Stand-in for an AdMob internal (not served): reads the cookies kept for the ads URL. */
public final class CookieManagerTask implements Callable<String> {
    public final CookieManager cookieManager;

    public CookieManagerTask(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    /** The cookies for the URL of AdFlags.cookieUrl, or "" when there is no cookie manager. */
    @Override
    public String call() {
        if (cookieManager == null) {
            return "";
        }
        return cookieManager.getCookie(AdFlags.cookieUrl.get());
    }
}
