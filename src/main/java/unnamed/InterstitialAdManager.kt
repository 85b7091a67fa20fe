/*
 * Keeps ad-unit ids, ad state and timing settings in one process-wide object, and decides, when a
 * screen is left or another is opened, whether an interstitial comes first. loadInterstitial
 * creates the single shared InterstitialAd on first use and requests an ad when none is loaded.
 * With ads enabled, both show methods then record the current epoch second under "uvsTime" and
 * request the next ad, either after an ad closes or, when none is ready, after opening
 * IntrestitialActvity. Unless handExit is set, this happens only when adIntervalSeconds have
 * passed since that stored time. With ads disabled, the same timing rule reads a private
 * SharedPreferences file directly.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.IntrestitialActvity

import java.util.concurrent.TimeUnit

object InterstitialAdManager {

    @JvmField var interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    @JvmField var adItems: ArrayList<UnifiedNativeAd> = ArrayList()
    /**
     * Minimum gap in seconds between interstitials on calls without handExit, compared with now
     * minus the stored "uvsTime". With 45 and a stored 1000, a call at 1030 gives 30 and gets no
     * ad, while a call at 1045 gives 45 and passes.
     */
    @JvmField var adIntervalSeconds = 45
    @JvmField var adFrequency = 4
    /**
     * One shared instance, created lazily by loadInterstitial and reused by both show methods,
     * which check isLoaded before calling show.
     */
    var interstitialAd: InterstitialAd? = null
    @JvmField var couplePhotoIcons = intArrayOf(
        R.drawable.icouple1,
        R.drawable.icouple5,
        R.drawable.icouple2,
        R.drawable.icouple3,
        R.drawable.icouple6,
        R.drawable.icouple4,
        R.drawable.icouple1
    )

    @JvmStatic fun setInterstitialAdUnitId(adUnitId: String) {
        this.interstitialAdUnitId = adUnitId
    }

    fun setAdItems(adItems: ArrayList<UnifiedNativeAd>) {
        this.adItems = adItems
    }

    /**
     * Does nothing when adsEnabled is false. It has to run before the show methods need an ad,
     * because they only show an instance that has finished loading. They call it again after each
     * ad to request the next one.
     */
    fun loadInterstitial(activity: BaseActivity) {
        if (adsEnabled) {
            // The unit id is set only when the instance is created, so a later
            // setInterstitialAdUnitId does not reach an instance that already exists.
            if (interstitialAd == null) {
                interstitialAd = InterstitialAd(activity)
                interstitialAd!!.setAdUnitId(interstitialAdUnitId)
            }
            if (interstitialAd != null) {
                interstitialAd!!.adUnitId
                // Skips a new request while an ad is loaded and not yet shown, so repeated calls
                // keep that ad.
                if (!interstitialAd!!.isLoaded()) {
                    val adRequest = AdRequest.Builder().build()
                    interstitialAd!!.loadAd(adRequest)
                }
            }
        }
    }

    /**
     * Set true just before show() and back to false in onAdClosed.
     */
    @JvmField var adShowing = false
    /**
     * Finishes the activity, showing an interstitial first when allowed. handExit true skips the
     * interval check. Otherwise the ad or the fallback screen appears only once adIntervalSeconds
     * have passed since "uvsTime"; inside that window the activity simply finishes. When an ad is
     * shown, finish waits until the ad is closed.
     */
    @JvmStatic fun showInterstitialAndFinish(handExit: Boolean, activity: BaseActivity) {
        // Used for reading and writing "uvsTime" on the ads-enabled path and captured by the
        // listeners below; the ads-disabled path reads and writes its preferences file directly.
        val sp = PreferenceStore2(activity)


        if (adsEnabled) {
            if (handExit) {
                // An instance that is still loading or has never loaded goes to the fallback
                // screen instead.
                if (interstitialAd != null && interstitialAd!!.isLoaded()) {
                    adShowing = true
                    interstitialAd!!.show()
                    // The listener carries the follow-up work: on close it records the time,
                    // requests the next ad and only then finishes the activity.
                    interstitialAd!!.setAdListener(object : AdListener() {
                        override fun onAdClosed() {
                            adShowing = false
                            val now =
                                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
                            sp.putInt("uvsTime", now)
                            loadInterstitial(activity)
                            activity.finish()
                        }

                        override fun onAdOpened() {}
                        override fun onAdClicked() {}
                    })
                } else {
                    // The time is recorded even without an ad, so the fallback screen counts as a
                    // shown interstitial for the next interval check.
                    val now =
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
                    sp.putInt("uvsTime", now)
                    loadInterstitial(activity)
                    activity.startActivity(Intent(activity, IntrestitialActvity::class.java))
                    activity.finish()
                }
            } else {
                val now =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()

                // The stored time changes only when an ad or the fallback screen is shown, so
                // calls inside the window leave it alone and the window runs from the last one
                // shown.
                if (now - sp.getInt("uvsTime") >= adIntervalSeconds) {

                    if (interstitialAd != null && interstitialAd!!.isLoaded()) {
                        adShowing = true
                        interstitialAd!!.show()
                        interstitialAd!!.setAdListener(object : AdListener() {
                            override fun onAdClosed() {
                                adShowing = false
                                val now2 =
                                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                                        .toInt()
                                sp.putInt("uvsTime", now2)
                                loadInterstitial(activity)
                                activity.finish()
                            }

                            override fun onAdOpened() {}
                            override fun onAdClicked() {}
                        })
                    } else {
                        val now2 = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                            .toInt()
                        sp.putInt("uvsTime", now2)
                        loadInterstitial(activity)
                        activity.startActivity(Intent(activity, IntrestitialActvity::class.java))
                        activity.finish()
                    }
                } else {
                    // Inside the interval: leave without an ad and without touching the stored
                    // time.
                    activity.finish()
                }
            }
        } else {
            // Ads disabled: fall back to the interstitial activity, throttled by adIntervalSeconds
            val now1 = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
            // lt stays 0 when the key is missing or reading throws, which makes now1 - lt the full
            // epoch seconds, so the check passes.
            var lt = 0
            try {
                // This is the same file the writes below use: a fixed prefix plus the package
                // name, in private mode.
                val sharedPref =
                    activity.getSharedPreferences("alex" + activity.packageName, Context.MODE_PRIVATE)
                lt = sharedPref.getInt("uvsTime", 0)
            } catch (e: Exception) {
            }
            // Worked out before the handExit branch but used only when handExit is false.
            val beenShownInterstitialAlr = (now1 - lt) >= adIntervalSeconds
            // With handExit the fallback screen opens whatever the interval, and the time is still
            // recorded.
            if (handExit) {
                val now2 =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()

                try {
                    val editor = activity.getSharedPreferences(
                        "alex" + activity.packageName,
                        Context.MODE_PRIVATE
                    ).edit()

                    editor.putInt("uvsTime", now2)

                    // commit writes synchronously before the next activity starts. Any exception
                    // from the preferences is swallowed, and navigation goes ahead anyway.
                    editor.commit()
                } catch (e: Exception) {

                }
                activity.startActivity(Intent(activity, IntrestitialActvity::class.java))
                activity.finish()
            } else {
                if (beenShownInterstitialAlr) {
                    val now2 =
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()

                    try {
                        val editor = activity.getSharedPreferences(
                            "alex" + activity.packageName,
                            Context.MODE_PRIVATE
                        ).edit()

                        editor.putInt("uvsTime", now2)

                        editor.commit()
                    } catch (e: Exception) {

                    }
                    activity.startActivity(Intent(activity, IntrestitialActvity::class.java))
                    activity.finish()
                } else {
                    // Ads off and inside the interval: finish without the fallback screen.
                    activity.finish()
                }
            }
        }
    }

    /**
     * Makes the same decision as showInterstitialAndFinish, but ends by starting intent instead of
     * finishing, so the calling activity stays open. When the fallback screen is used, intent is
     * handed to it under Intent.EXTRA_INTENT rather than started here.
     */
    @JvmStatic fun showInterstitialThenStart(handExit: Boolean, activity: BaseActivity, intent: Intent) {
        val sp = PreferenceStore2(activity)


        if (adsEnabled) {
            if (handExit) {


                if (interstitialAd != null && interstitialAd!!.isLoaded()) {
                    adShowing = true
                    interstitialAd!!.show()
                    interstitialAd!!.setAdListener(object : AdListener() {
                        override fun onAdClosed() {
                            adShowing = false
                            val now =
                                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
                            sp.putInt("uvsTime", now)
                            // The target starts only after the ad is closed, and the next ad is
                            // requested after that.
                            activity.startActivity(intent)
                            loadInterstitial(activity)
                        }

                        override fun onAdOpened() {}
                        override fun onAdClicked() {}
                    })
                } else {
                    val now =
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
                    sp.putInt("uvsTime", now)
                    // No ad ready: the target travels inside the fallback intent instead of being
                    // started directly.
                    activity.startActivity(
                        Intent(activity, IntrestitialActvity::class.java).putExtra(
                            Intent.EXTRA_INTENT,
                            intent
                        )
                    )
                    loadInterstitial(activity)
                }
            } else {

                val now =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
                // Inside the interval, the target starts directly with no ad, and the stored time
                // is not updated.
                if (now - sp.getInt("uvsTime") >= adIntervalSeconds) {
                    if (interstitialAd != null && interstitialAd!!.isLoaded()) {
                        adShowing = true
                        interstitialAd!!.show()
                        interstitialAd!!.setAdListener(object : AdListener() {
                            override fun onAdClosed() {
                                adShowing = false
                                val now2 =
                                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                                        .toInt()
                                sp.putInt("uvsTime", now2)
                                activity.startActivity(intent)
                                loadInterstitial(activity)
                            }

                            override fun onAdOpened() {}
                            override fun onAdClicked() {}
                        })
                    } else {
                        val now2 = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                            .toInt()
                        sp.putInt("uvsTime", now2)
                        activity.startActivity(
                            Intent(
                                activity,
                                IntrestitialActvity::class.java
                            ).putExtra(Intent.EXTRA_INTENT, intent)
                        )
                        loadInterstitial(activity)
                    }
                } else {
                    activity.startActivity(intent)
                }
            }
        } else {
            // Ads disabled: fall back to the interstitial activity, throttled by adIntervalSeconds
            val now1 = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
            var lt = 0
            try {
                val sharedPref =
                    activity.getSharedPreferences("alex" + activity.packageName, Context.MODE_PRIVATE)
                lt = sharedPref.getInt("uvsTime", 0)
            } catch (e: Exception) {
            }
            val beenShownInterstitialAlr = (now1 - lt) >= adIntervalSeconds
            if (handExit) {
                val now2 =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()

                try {
                    val editor = activity.getSharedPreferences(
                        "alex" + activity.packageName,
                        Context.MODE_PRIVATE
                    ).edit()

                    editor.putInt("uvsTime", now2)

                    editor.commit()
                } catch (e: Exception) {

                }
                // Ads off with handExit: the time is recorded and the fallback screen receives the
                // target under EXTRA_INTENT.
                activity.startActivity(
                    Intent(activity, IntrestitialActvity::class.java).putExtra(
                        Intent.EXTRA_INTENT,
                        intent
                    )
                )
            } else {
                if (beenShownInterstitialAlr) {
                    val now2 =
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()

                    try {
                        val editor = activity.getSharedPreferences(
                            "alex" + activity.packageName,
                            Context.MODE_PRIVATE
                        ).edit()

                        editor.putInt("uvsTime", now2)

                        editor.commit()
                    } catch (e: Exception) {

                    }

                    activity.startActivity(
                        Intent(
                            activity,
                            IntrestitialActvity::class.java
                        ).putExtra(Intent.EXTRA_INTENT, intent)
                    )
                } else {
                    // Inside the interval: go straight to the target.
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Returns false when there is no active network or when that network is not connected.
     */
    @JvmStatic fun isNetworkConnected(ctx: Context): Boolean {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = cm.activeNetworkInfo
        return ni != null && ni.isConnected
    }

    @JvmField var rewardAdUnitId = "YOUR_REWARD_AD_UNIT_ID"
    @JvmField var appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID"
    @JvmField var adPending: Boolean = false
    var isNativeAdLoaded = false
    @JvmField var bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID"
    @JvmField var nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID"
    @JvmField var splashAdUnitId = "YOUR_SPLASH_AD_UNIT_ID"
    /**
     * Picks the branch in loadInterstitial and in both show methods. True uses the shared
     * InterstitialAd; false uses only the fallback screen and the private preferences file.
     */
    @JvmField var adsEnabled = true
    var firstAdItem: UnifiedNativeAd? = null
    var secondAdItem: UnifiedNativeAd? = null
    @JvmField val privacyPolicyUrl = "https://policy.example/app"
    @JvmField var adListeners: ArrayList<AdDisplayListener> = ArrayList()
    @JvmField var adDisplayListeners: ArrayList<AdClickListener> = ArrayList()

    /**
     * Set once the ad settings are known (read from the remote config, or found stored from an
     * earlier run); the splash waits for it before it moves on.
     */
    @JvmField var adsPaused = false

    /** The link behind the default banner (tiktik_bannr) shown when there is no house ad. */
    const val bannerAdLink = "https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically"

    @JvmStatic fun setAppOpenAdUnitId(adUnitId: String) {
        this.appOpenAdUnitId = adUnitId
    }

    @JvmStatic fun setBannerAdUnitId(adUnitId: String) {
        this.bannerAdUnitId = adUnitId
    }

    @JvmStatic fun setSplashAdUnitId(adUnitId: String) {
        this.splashAdUnitId = adUnitId
    }

    @JvmStatic fun setRewardAdUnitId(adUnitId: String) {
        this.rewardAdUnitId = adUnitId
    }

    @JvmStatic fun setNativeAdUnitId(adUnitId: String) {
        this.nativeAdUnitId = adUnitId
    }
}
