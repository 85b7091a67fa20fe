package unnamed;

import kotlin.jvm.internal.Intrinsics;

import destiny.locker.calculator.hidevideo.photovault.Utils.AppOpenManager;

public final class AppOpenAdCallback extends FullScreenCallback {

    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdDismissed() {
        AppOpenManager appOpenManager = manager;

        // The dismissed ad is cleared before loadAd. adShown is static, so it is shared by every
        // manager.
        appOpenManager.appOpenAd = null;
        AppOpenManager.adShown = false;

        appOpenManager.loadAd();
    }

    @Override
    public void onAdShown() {
        AppOpenManager.adShown = true;
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        // A failure only null-checks the error; appOpenAd and adShown keep their values.
        Intrinsics.checkNotNullParameter(adError, "adError");
    }
}
