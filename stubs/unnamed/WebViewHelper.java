package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

/** Stand-in for AdMob's web view helper (not served): only the members the residue calls. */
public class WebViewHelper {
    /** The process's CookieManager, or null where no web view is available. */
    public CookieManager getCookieManager(Context context) {
        try {
            return CookieManager.getInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
