package destiny.locker.calculator.hidevideo.photovault.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.Objects;

import unnamed.AppOpenAdCallback;
import unnamed.InterstitialAdManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Lifecycle;
import unnamed.LifecycleObserver;
import unnamed.OnLifecycleEvent;
import unnamed.ProcessLifecycleOwner;

/**
 * Shows a cached app open ad whenever the process comes to the foreground, and loads one when none
 * is cached.
 */
public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static so that other code can suppress the foreground ad across instances.
     */
    public static boolean adShown;
    public final ApplicationClass application;
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenManager(ApplicationClass myApplication) {
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.application = myApplication;
        // Tracks activities so that the ad has a current activity to attach to.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.d;
        Intrinsics.checkNotNullExpressionValue(processLifecycleOwner, "ProcessLifecycleOwner.get()");
        // Registers for process lifecycle events, which drive onStart below.
        processLifecycleOwner.j.a(this);
    }

    public final void loadAd() {
        // Only one ad is kept at a time; a second load is skipped while one is cached.
        if ((this.appOpenAd != null)) {
            return;
        }
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Caches the loaded ad for the next foreground event; the load time is read but
                // not stored.
                appOpenAd = ad;
                Date loadTime = new Date();
                loadTime.getTime();
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError The error.
             */
            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "AdRequest.Builder().build()");


        ApplicationClass context = application;
        InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
        // The ad unit id is taken from the InterstitialAdManager field nativeAdUnitId.
        String InterstitialAdUnitId = InterstitialAdManager.nativeAdUnitId;

        AppOpenAd.AppOpenAdLoadCallback loadCallback = this.loadCallback;

        AppOpenAd.load(context, InterstitialAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.a.ON_START)
    public final void onStart() {
        // The ad is shown only when one is cached, adShown is false and no interstitial is
        // showing; otherwise a load is started.
        if (!adShown && (appOpenAd != null)) {

            InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
            if (!InterstitialAdManager.adShowing) {
                AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
                Intrinsics.checkNotNull(appOpenAd);
                // currentActivity is null after an activity is destroyed, and it is passed on as
                // it is.
                appOpenAd.show(this.currentActivity, fullScreenContentCallback);
            }
        } else {

            this.loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }


    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
