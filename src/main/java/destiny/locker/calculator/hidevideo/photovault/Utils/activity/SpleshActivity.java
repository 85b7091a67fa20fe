/*
 * Runs the splash screen: onCreate copies cached ad settings from the GoogleAds preferences into
 * static fields of InterstitialAdManager and, when online, also registers a RemoteConfigListener
 * on a database node. adTimer polls InterstitialAdManager.adsPaused every 10 ms; the first time it
 * is true it requests a splash interstitial, schedules a 10-second delay and hands over to
 * progressTimer. progressTimer advances the bar and, once the delay has passed, either shows the
 * loaded ad or opens CalculatorActivity.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ProgressBar;

import com.google.firebase.analytics.FirebaseAnalytics;

import destiny.locker.calculator.hidevideo.photovault.R;

import unnamed.InterstitialAdManager;
import androidx.lifecycle.Lifecycle;
import unnamed.RemoteConfigListener;
import unnamed.AdLoadListener;
import unnamed.DatabaseNode;
import unnamed.FirebaseDatabaseProvider;
import unnamed.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class SpleshActivity extends BaseActivity {
    public ProgressBar progressBar;
    public int progressValue;
    public boolean delayElapsed;
    public SharedPreferences adPrefs;

    public SharedPreferences.Editor adPrefsEditor;
    public InterstitialAd interstitialAd;
    private final Handler delayHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        InterstitialAdManager.adShowing = true;
        progressBar = (ProgressBar) findViewById(R.id.line_progress);
        this.adPrefs = this.getSharedPreferences("GoogleAds", MODE_PRIVATE);
        adPrefsEditor = this.adPrefs.edit();
        InterstitialAdManager.adsEnabled = this.adPrefs.getBoolean("AdShow", true);
        InterstitialAdManager.adIntervalSeconds = this.adPrefs.getInt("Time_interval", 30);
        // Keys go to setters whose names do not match them; Intrestitial_Splash feeds
        // setBannerAdUnitId, and bannerAdUnitId is the unit the splash interstitial later loads.
        InterstitialAdManager.setAppOpenAdUnitId(this.adPrefs.getString("Google_native_Small", ""));
        InterstitialAdManager.setInterstitialAdUnitId( this.adPrefs.getString("Intrestitial_All", ""));
        InterstitialAdManager.setBannerAdUnitId(this.adPrefs.getString("Intrestitial_Splash", ""));
        InterstitialAdManager.setSplashAdUnitId( this.adPrefs.getString("Google_banner", ""));
        InterstitialAdManager.setRewardAdUnitId(this.adPrefs.getString("Google_native_Big", ""));
        InterstitialAdManager.setNativeAdUnitId(this.adPrefs.getString("Google_one_time_open_ads", ""));
        String nativeAdUnitId = InterstitialAdManager.nativeAdUnitId;
        // An empty unit id leaves adsPaused false, so adTimer keeps waiting; any other value sets
        // it true and lets the first tick start the ad request.
        if (InterstitialAdManager.bannerAdUnitId.equals("")) {
            InterstitialAdManager.adsPaused = false;
        } else {
            InterstitialAdManager.adsPaused = true;

        }
        // Offline, the cached values are applied again and adsPaused is forced true, so the splash
        // proceeds from cache even when the unit id is empty.
        if (InterstitialAdManager.isNetworkConnected(this)) {
            FirebaseAnalytics.getInstance(this);
            DatabaseNode reference = FirebaseDatabaseProvider.getInstance().getReference();
            reference.child("GoogleAds").child("0").child("Calculator_lock").child("0").addListener(new RemoteConfigListener(this));
        } else {
            InterstitialAdManager.adsEnabled = this.adPrefs.getBoolean("AdShow", true);
            InterstitialAdManager.adIntervalSeconds = this.adPrefs.getInt("Time_interval", 30);
            InterstitialAdManager.setAppOpenAdUnitId(this.adPrefs.getString("Google_native_Small", ""));
            InterstitialAdManager.setInterstitialAdUnitId( this.adPrefs.getString("Intrestitial_All", ""));
            InterstitialAdManager.setBannerAdUnitId( this.adPrefs.getString("Intrestitial_Splash", ""));
            InterstitialAdManager.setSplashAdUnitId(this.adPrefs.getString("Google_banner", ""));
            InterstitialAdManager.setRewardAdUnitId( this.adPrefs.getString("Google_native_Big", ""));
            InterstitialAdManager.setNativeAdUnitId(this.adPrefs.getString("Google_one_time_open_ads", ""));
            InterstitialAdManager.adsPaused = true;

            String offlineNativeAdUnitId = InterstitialAdManager.nativeAdUnitId;
        }
        adTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling both timers and the pending delayed runnable stops ticks from touching views
        // or starting CalculatorActivity after the activity is gone.
        adTimer.cancel();
        progressTimer.cancel();
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //waits for the ad settings, then loads the splash interstitial
    public CountDownTimer adTimer = new CountDownTimer(300000L, 10L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // This check repeats every 10 ms until adsPaused is true, then the body runs once
            // because the timer cancels itself. If adsPaused stays false for all 300000 ms,
            // onFinish is empty and neither timer here moves the user on.
            if (InterstitialAdManager.adsPaused) {
                Context myActivity = SpleshActivity.this;

                try {
                    // Writes mytime = 100 into the file named orchid plus the package name,
                    // synchronously via commit; any exception is swallowed so the ad request still
                    // goes ahead.
                    SharedPreferences sharedPref = myActivity.getSharedPreferences("orchid" + myActivity.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("mytime", 100);
                    editor.commit();
                } catch (Exception ignored) {
                }
                SpleshActivity.this.interstitialAd = new InterstitialAd(SpleshActivity.this);
                SpleshActivity.this.interstitialAd.setAdUnitId(InterstitialAdManager.bannerAdUnitId);
                SpleshActivity.this.interstitialAd.loadAd((new AdRequest.Builder()).build());
                SpleshActivity.this.interstitialAd.setAdListener(new AdLoadListener(SpleshActivity.this));
                // Gives the ad 10000 ms to load before progressTimer decides what to do.
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        delayElapsed = true;
                    }
                }, 10000L);
                progressTimer.start();
                this.cancel();
            }
        }

        @Override
        public void onFinish() {
        }
    };

    //timer for progress bar
    public CountDownTimer progressTimer = new CountDownTimer(300000L, 10L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Adds 5 per tick, so the last bar update is 995 at tick 199, about 2 s in, while the
            // 10 s delay keeps counting.
            progressValue += 5;
            if (progressValue < 999) {
                progressBar.setProgress(progressValue);
            }
            if (delayElapsed) {
                Lifecycle lifecycle = SpleshActivity.this.getLifecycle();
                // The ad is shown only if the activity is at least STARTED and the interstitial
                // has loaded; otherwise, including a failed or slow load, CalculatorActivity opens
                // and the splash finishes. Either way the timer cancels itself so this decision
                // happens once.
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED) && interstitialAd != null && interstitialAd.isLoaded()) {
                    InterstitialAdManager.adShowing = true;
                    interstitialAd.show();

                } else {
                    Intent intent = new Intent(SpleshActivity.this, CalculatorActivity.class);
                    startActivity(intent);
                    finish();
                }
                this.cancel();
            }
        }

        @Override
        public void onFinish() {
        }
    };

}
