/*
 * Shows a pattern-lock screen that asks for a stored pattern or takes a new one, and can also
 * stand in front of another app as its lock. onCreate reads the intent extras and the stored
 * pattern from private preferences, picks the header and prompt, and hands pattern input to a
 * PatternListener built on this activity. When opened as a lock over another app, it shows that
 * app's icon, ignores the back key and calls loadNativeAd. loadNativeAd reuses a native ad cached
 * in InterstitialAdManager or requests one, and falls back to an image ad or a fixed banner when
 * loading fails. showErrorFeedback shakes a view, vibrates and clears the drawn pattern after half
 * a second.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.andrognito.patternlockview.PatternLockView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import destiny.locker.calculator.hidevideo.photovault.R

import java.util.Random

import unnamed.BaseActivity
import unnamed.InterstitialAdManager
import unnamed.BackPressClickListener
import unnamed.PatternListener
import unnamed.ViewUtils
import com.bumptech.glide.Glide

class AppLockPatternActivity : BaseActivity() {
    var stepTwoImage: ImageView? = null
    var headerLayout: LinearLayout? = null
    var headerLayoutTwo: LinearLayout? = null
    var preferences: SharedPreferences? = null
    var preferencesEditor: SharedPreferences.Editor? = null
    var logoImage: ImageView? = null
    var adsLayout: RelativeLayout? = null
    var toolbar: Toolbar? = null
    var descText: TextView? = null
    var patternLockView: PatternLockView? = null
    /**
     * True when the lock_from extra is set; it selects the second header, loads the ad slot and
     * disables the back key.
     */
    var fromLock = false
    var setupMode = false
    /**
     * When true the stored pattern is not read, so password stays empty and the first-step prompt
     * remains.
     */
    var resetPassword = false
    var app_lock_line: View? = null
    /**
     * Holds the stored pattern, or stays empty when none is saved or resetPassword is set.
     */
    var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_lock_pattern)
        // FLAG_SECURE keeps this window out of screenshots and the recent-apps preview, so the
        // drawn pattern is not captured there.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setupMode = intent.getBooleanExtra("setup_applock", false)
        preferences = getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE)
        preferencesEditor = preferences?.edit()
        fromLock = intent.getBooleanExtra("lock_from", false)
        resetPassword = intent.getBooleanExtra("resetpassword", false)
        headerLayout = findViewById(R.id.linear_app_header)
        headerLayoutTwo = findViewById(R.id.linear_app_header_2)
        app_lock_line = findViewById(R.id.app_lock_line)
        stepTwoImage = findViewById(R.id.app_lock_step_two)
        toolbar = findViewById(R.id.app_lock_password_toolbar)
        descText = findViewById(R.id.app_lock_desc)
        patternLockView = findViewById(R.id.pattern_lock_view)
        logoImage = findViewById(R.id.app_logo)
        val relativeView = findViewById<RelativeLayout>(R.id.app_lock_layout_step)
        toolbar?.setNavigationOnClickListener(BackPressClickListener(this))
        descText?.setText(this.getString(R.string.app_lock_pattern_first_step_desc))
        if (!resetPassword) {
            // The empty default means a missing key leaves password empty, which keeps the
            // first-step prompt.
            password = preferences?.getString("app_lock_password", "").toString()
        }
        // With a stored pattern the screen asks for it instead of a new one.
        if (password.isNotEmpty()) {
            descText?.setText(this.getString(R.string.app_lock_input_pattern_desc))
        }

        if (fromLock) {
            adsLayout = findViewById(R.id.relative_view_ads)
            loadNativeAd(this, adsLayout)
            headerLayout?.visibility = View.GONE
            headerLayoutTwo?.visibility = View.VISIBLE
            InterstitialAdManager.adShowing = true
            val packageName = intent.getStringExtra("lock_package_name")
            // The lock_package_name extra must be present whenever lock_from is true.
            // GET_UNINSTALLED_PACKAGES lets the lookup also match packages that were uninstalled
            // with their data kept.
            val info = packageManager.getApplicationInfo(packageName!!, PackageManager.GET_UNINSTALLED_PACKAGES)
            if (info != null) {
                val appIcon = packageManager.getApplicationIcon(info)
                logoImage?.setImageDrawable(appIcon)
            }
        } else {
            headerLayout?.visibility = View.VISIBLE
            headerLayoutTwo?.visibility = View.GONE
        }
        // Pattern events go to PatternListener, which receives this activity as its argument.
        patternLockView?.addPatternLockListener(PatternListener(this))
    }

    override fun onBackPressed() {
        // Back is ignored while guarding another app, so this screen cannot be left with the back
        // key in that mode.
        if (!fromLock) {
            super.onBackPressed()
        }
    }

    /**
     * Fills adsLayout with a native ad. If InterstitialAdManager already holds one in
     * secondAdItem, it is inflated right away. Otherwise a loader is built that stores the loaded
     * ad there before showing it, so later calls reuse that ad until a click or a failure clears
     * the cache.
     */
    fun loadNativeAd(context: Activity, adsLayout: RelativeLayout?) {
        adsLayout?.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER or Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        adsLayout?.setLayoutParams(layoutParams)

        if (InterstitialAdManager.secondAdItem == null) {
            val adUnitId = InterstitialAdManager.appOpenAdUnitId
            val adLoaderDelegate = AdLoader.Builder(context, adUnitId)
            val loadedListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                    // Caching the ad before inflating it means the next call takes the else branch
                    // and shows this ad without a new request.
                    InterstitialAdManager.secondAdItem = unifiedNativeAd

                    @SuppressLint("InflateParams") val adView = LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
                    val unifiedNativeAdView = adView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                    populateAdView(InterstitialAdManager.secondAdItem, unifiedNativeAdView)
                    adsLayout?.removeAllViews()
                    adsLayout?.addView(adView)
                }
            }
            try {
                // A RemoteException here is swallowed, and the loader is still built without the
                // native-ad callback.
                adLoaderDelegate.forUnifiedNativeAd(loadedListener)
            } catch (ignore: RemoteException) {
            }
            val adListener = object : AdListener() {
                override fun onAdClicked() {
                    // A click clears the cache and calls loadNativeAd again, so a fresh ad is
                    // requested in place of the clicked one.
                    InterstitialAdManager.secondAdItem = null
                    adsLayout?.removeAllViews()
                    loadNativeAd(context, adsLayout)
                }

                override fun onAdFailedToLoad(errorCode: LoadAdError) {
                    InterstitialAdManager.secondAdItem = null
                    adsLayout?.removeAllViews()
                    val secondAdsLayout = adsLayout
                    val indexX = defaultIndex
                    val display = windowManager.defaultDisplay
                    val screenWidth = ViewUtils.getDisplayMetrics(display).widthPixels
                    // For a screen 1080 px wide the slot is 1048 by 270 px: 1080 / 1.03 is about
                    // 1048.5, which toInt truncates, and 1080 / 4 is 270.
                    val lParam = LinearLayout.LayoutParams(
                        (screenWidth / 1.03).toInt(),
                        (screenWidth / 4)
                    )
                    lParam.gravity =
                        Gravity.CENTER or Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                    secondAdsLayout?.layoutParams = lParam
                    // Show one of the own image ads, or the default banner when there are none
                    if (InterstitialAdManager.adDisplayListeners != null) {
                        if (InterstitialAdManager.adDisplayListeners!!.size > 0) {
                            val mRandom = Random()
                            // nextInt(size) returns an index from 0 to size - 1, so with three
                            // entries item is 0, 1 or 2. The same index chooses both the image and
                            // the link opened on click.
                            val item = mRandom.nextInt(
                                InterstitialAdManager.adDisplayListeners!!.size
                            )
                            val image = ImageView(this@AppLockPatternActivity)
                            // Glide.with throws for a destroyed activity, so the image is loaded
                            // only while the activity is alive. Otherwise an empty ImageView is
                            // still added.
                            if (!isDestroyed) {
                                val requestManager = Glide.with(this@AppLockPatternActivity)
                                ViewUtils.loadImage(InterstitialAdManager.adDisplayListeners!![item],
                                    requestManager, image)
                            }
                            secondAdsLayout?.addView(image)
                            secondAdsLayout?.setOnClickListener {
                                // The list is read again when the click happens, using the index
                                // captured when the ad was shown.
                                if (InterstitialAdManager.adDisplayListeners != null) {
                                    try {
                                        startActivity(
                                            Intent(
                                                "android.intent.action.VIEW",
                                                Uri.parse(InterstitialAdManager.adDisplayListeners!![item].link)
                                            )
                                        )
                                    } catch (ignore: Exception) {
                                    }
                                }
                            }
                        } else {
                            // With an empty list, or with no list at all in the branch below, the
                            // layout's background becomes a fixed banner whose click goes through
                            // openLink.
                            secondAdsLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                            secondAdsLayout?.setOnClickListener {
                                openLink(
                                    "https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically"
                                )
                            }
                        }
                    } else {
                        secondAdsLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                        secondAdsLayout?.setOnClickListener {
                            openLink(
                                "https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically"
                            )
                        }
                    }
                }
            }
            try {
                adLoaderDelegate.withAdListener(adListener)
            } catch (ignore: RemoteException) {
            }
            var adLoader: AdLoader? = null
            try {
                // If build throws, adLoader stays null, the safe call below skips loadAd, and the
                // slot stays empty.
                adLoader = adLoaderDelegate.build()
            } catch (ignore: RemoteException) {
            }
            adLoader?.loadAd(AdRequest.Builder().build())
        } else {
            val adView = LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
            val unifiedNativeAdView = adView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateAdView(InterstitialAdManager.secondAdItem, unifiedNativeAdView)
            adsLayout?.removeAllViews()
            adsLayout?.addView(adView)
        }
    }

    /**
     * Opens the link with any app that handles ACTION_VIEW and ignores failures such as there
     * being no such app. It then reloads the ad slot, so a banner click also starts a new ad
     * request.
     */
    fun openLink(link: String) {
        try {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(link)))
        } catch (ignore: Exception) {
        }
        loadNativeAd(this@AppLockPatternActivity, adsLayout)
    }

    /**
     * Binds the ad's media, headline, body and call-to-action into the inflated layout, then calls
     * setNativeAd after every asset view is assigned. The layout must contain ad_headline as a
     * TextView and ad_call_to_action as a Button, or the casts throw. A null nativeAd leaves those
     * texts null.
     */
    fun populateAdView(nativeAd: UnifiedNativeAd?, adView: UnifiedNativeAdView) {
        val media = adView.findViewById<MediaView>(R.id.ad_media)
        adView.mediaView = media
        // media was just assigned, so this branch runs only when the layout has an ad_media view.
        if (adView.mediaView != null) {
            media.setMediaContent(nativeAd?.mediaContent)
        }
        media.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        (adView.headlineView as TextView).text = nativeAd?.headline
        (adView.bodyView as TextView).text = nativeAd?.body
        (adView.callToActionView as Button).text = nativeAd?.callToAction
        adView.setNativeAd(nativeAd)
    }

    /**
     * Gives wrong-pattern feedback: a shake animation on descView, a 500 ms vibration, and
     * clearing of the pattern after the same 500 ms. The wrong pattern therefore stays visible
     * while the device vibrates.
     */
    fun showErrorFeedback(descView: View) {
        val shake: Animation = AnimationUtils.loadAnimation(descView.context, R.anim.app_lock_error_shake)
        descView.startAnimation(shake)
        val context = descView.context
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE)
        if (vibrator != null) {
            // API 26 and up use VibrationEffect, where an amplitude of -1 is DEFAULT_AMPLITUDE.
            // Older versions use the millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (vibrator as Vibrator).vibrate(VibrationEffect.createOneShot(500, -1))
            } else {
                @Suppress("DEPRECATION")
                (vibrator as Vibrator).vibrate(500)
            }
        }
        // A Handler created without a Looper binds to the calling thread's looper, so this method
        // must run on a thread with a looper, normally the main thread that owns patternLockView.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                patternLockView?.clearPattern()
            }
        }, 500)
    }

    companion object {
        const val defaultIndex = 0
    }
}
