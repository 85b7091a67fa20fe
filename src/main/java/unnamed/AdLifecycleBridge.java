/*
 * Forwards onPause, onResume and onDestroy from a context lifecycle to a JsHost. Forwarding
 * happens only if the SDK's lifecycle-forwarding flag was on when the bridge was built.
 */
package unnamed;

import android.content.Context;

public final class AdLifecycleBridge implements ContextLifecycleListener {

    public final JsHost ad;

    public AdLifecycleBridge(JsHost ad) {
        AdsSdk adSdk = AdsSdk.instance;
        // The flag is read only once, here. When it is off, ad stays null and each callback below
        // does nothing.
        this.ad = adSdk.flags.get(AdFlags.lifecycleForwardingEnabled).booleanValue() ? ad : null;
    }

    @Override
    public final void onPause(Context context) {
        JsHost ad = this.ad;
        if (ad != null) ad.onPause();
    }

    @Override
    public final void onResume(Context context) {
        JsHost ad = this.ad;
        if (ad != null) ad.onResume();
    }

    @Override
    public final void onDestroy(Context context) {
        JsHost ad = this.ad;
        if (ad != null) ad.destroy();
    }
}
