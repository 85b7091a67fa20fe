package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.CalculatorActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SpleshActivity;

/**
 * The splash interstitial's listener: when the shown ad is closed, the splash gives way to the
 * calculator.
 */
public final class AdLoadListener extends AdListener {

    public final SpleshActivity activity;

    public AdLoadListener(SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Cleared as soon as the ad is closed, since it is no longer on screen.
        InterstitialAdManager.adShowing = false;
        activity.startActivity(new Intent(activity, CalculatorActivity.class));
        // Finishing the splash keeps Back from the calculator from returning to it.
        activity.finish();
    }
}
