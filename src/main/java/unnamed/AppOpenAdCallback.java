/*
 * Full-screen callback for the app-open ad that keeps AppOpenManager's shared adShown flag in step
 * with display and, once the ad is dismissed, drops the used ad and starts loading another.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import destiny.locker.calculator.hidevideo.photovault.Utils.AppOpenManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = manager;

        // Clears the shown ad and the flag before loadAd requests a replacement.
        appOpenManager.appOpenAd = null;
        AppOpenManager.adShown = false;

        appOpenManager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.adShown = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
    }
}
