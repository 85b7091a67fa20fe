/*
 * Shows the disguise settings screen with a native ad slot. onCreate marks the window FLAG_SECURE,
 * wires the toolbar, the reset-password row and the change-icon row, and picks the preview icon
 * from the stored "app_icon" preference. Each onResume looks up relative_view_ads again and calls
 * loadAd. loadAd either renders the native ad cached in InterstitialAdManager.secondAdItem or
 * requests one, and if the request fails it shows a custom image ad or a fixed banner. openLink
 * starts a view intent and then reloads the slot, so every ad click also refreshes the slot.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.LoadAdError
import destiny.locker.calculator.hidevideo.photovault.R
import java.util.Random
import unnamed.BaseActivity
import unnamed.IconChangeFragment
import com.bumptech.glide.Glide
import unnamed.InterstitialAdManager
import unnamed.ViewUtils

class DisguiseActivity : BaseActivity() {

    /**
     * Bound in onCreate and null until then, which is why every access uses a safe call.
     */
    var changeIconContainer: ConstraintLayout? = null
    var changeIconSettingItemImg: AppCompatImageView? = null
    var layoutResetPassword: ConstraintLayout? = null
    var toolbar: Toolbar? = null
    /**
     * Looked up again on each onResume; openLink reloads into whatever this holds at click time.
     */
    var relativeViewAds: RelativeLayout? = null

    /**
     * Runs on every return to the screen, so the slot is refreshed after leaving for a link or
     * another activity; with a cached ad no network request is made.
     */
    override fun onResume() {
        super.onResume()
        relativeViewAds = findViewById(R.id.relative_view_ads)
        loadAd(this, relativeViewAds)    }

    /**
     * Fills relative_view_ads with a native ad. A native ad cached in
     * InterstitialAdManager.secondAdItem is reused without a new request; otherwise a
     * fresh ad is requested. On failure it falls back to a random entry from
     * InterstitialAdManager.adDisplayListeners, or to a fixed banner when that list is null or empty.
     */
    fun loadAd(activity: Activity, relative_view_ads: RelativeLayout?){

        // Clears the previous ad or fallback image so at most one child remains, and resets the
        // size to fill the parent because an earlier onAdFailedToLoad may have shrunk it to banner
        // size.
        relative_view_ads?.removeAllViews()
        val params_layout_view = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        params_layout_view.gravity=Gravity.CENTER
        relative_view_ads?.setLayoutParams(params_layout_view)

        // Null means nothing is cached yet, or the ad was dropped by onAdClosed or
        // onAdFailedToLoad, so a request is needed; otherwise the else branch rebinds the cached
        // ad without a request.
        if (InterstitialAdManager.secondAdItem == null) {
            val id = InterstitialAdManager.appOpenAdUnitId
            // Build the native ad loader and request a new ad
            val delegate = AdLoader.Builder(activity, id)
            val nativeAdListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {

                    // Cached before rendering so later loadAd calls take the reuse branch instead
                    // of requesting again.
                    InterstitialAdManager.secondAdItem=unifiedNativeAd
                    val inflater = LayoutInflater.from(activity)
                    val view = inflater.inflate(R.layout.google_native_banner, null)
                    val adView = view.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView

                    // This method sets the text, images and the native ad, etc into the ad view.
                    populateUnifiedNativeAdView(
                        InterstitialAdManager.secondAdItem,
                        adView
                    )

                    // Removes any fallback image or earlier ad added while the request was
                    // pending, leaving the new ad as the only child.
                    relative_view_ads?.removeAllViews()
                    relative_view_ads?.addView(view)
                }

            }
            // A RemoteException here is swallowed, leaving the builder without the native
            // listener; the other builder steps below still run.
            try {
                delegate.forUnifiedNativeAd(nativeAdListener)
            } catch (ignored: RemoteException) {
            }
            val adListener = object : AdListener() {
                // Drops the cached ad and loads again into the same slot; because secondAdItem is
                // now null, this call takes the request branch.
                override fun onAdClosed() {
                    InterstitialAdManager.secondAdItem = null
                    relative_view_ads?.removeAllViews()
                    loadAd(activity, relative_view_ads)
                }

                // Clearing the cache here makes the next loadAd request again instead of rebinding
                // a missing ad.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    InterstitialAdManager.secondAdItem=null
                    relative_view_ads?.removeAllViews()

                    val windowManager = windowManager
                    val display = windowManager.defaultDisplay
                    val dm = ViewUtils.getDisplayMetrics(display)
                    // The fallback banner is sized from the screen width. For example, a width of
                    // 1080 px gives 1080/1.03 ≈ 1048 px wide and 1080/4 = 270 px high (integer
                    // division).
                    val width = dm.widthPixels / 1.03
                    val height = dm.widthPixels / 4
                    val width_int = width.toInt()
                    val params_layout_view = LinearLayout.LayoutParams(width_int, height)
                    params_layout_view.gravity = Gravity.CENTER
                    relative_view_ads?.layoutParams = params_layout_view
                    // Without a native ad, show one of the custom ads or the default banner
                    val list_ad = InterstitialAdManager.adDisplayListeners
                    // A null list and an empty list both end in the same fixed banner, whose click
                    // opens a store page through openLink.
                    if (list_ad == null) {

                        relative_view_ads?.setBackgroundResource(R.drawable.tiktik_bannr)
                        relative_view_ads?.setOnClickListener {
                            openLink("https://play.google.com/store/apps/details?id=com.example.browser")
                        }
                    } else {
                        if (list_ad.size <= 0) {
                            relative_view_ads?.setBackgroundResource(R.drawable.tiktik_bannr)
                            relative_view_ads?.setOnClickListener {
                                openLink("https://play.google.com/store/apps/details?id=com.example.browser")
                            }
                        } else {
                            // nextInt(size) yields 0 to size-1; for example, size 3 gives 0, 1 or
                            // 2. The click listener below captures this index, so the opened link
                            // belongs to the shown image.
                            val random = Random()
                            var index = random.nextInt(list_ad.size)
                            val imageView = ImageView(this@DisguiseActivity)
                            // Glide rejects a destroyed activity, so the image load is skipped
                            // then; the ImageView is still added, empty.
                            if (!this@DisguiseActivity.isDestroyed) {
                                val requestManager = Glide.with(this@DisguiseActivity)
                                ViewUtils.loadImage(list_ad[index], requestManager, imageView)
                            }
                            relative_view_ads?.addView(imageView)
                            // openLink also reloads the slot, so a click here starts a new native
                            // request.
                            relative_view_ads?.setOnClickListener {
                                openLink(InterstitialAdManager.adDisplayListeners!![index].getLink())
                            }
                        }
                    }

                }

            }
            // Registers the listener for close and failure; both clear secondAdItem before
            // redrawing the slot.
            try {
                delegate.withAdListener(adListener)
            } catch (ignored: RemoteException) {
            }
            // adLoader stays null when build throws, and then no request is made.
            var adLoader: AdLoader? = null
            try {
                adLoader = delegate.build()
            } catch (ignored: RemoteException) {
            }
            // Sends a single request. The result arrives later through the listeners above, so the
            // slot stays empty until one of them fires.
            adLoader?.loadAd(AdRequest.Builder().build())
        }else{
            // Cached path: inflates the same banner layout and rebinds the stored ad, so returning
            // to the screen shows it again without a network call.
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.google_native_banner, null)
            val adView = view.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView

            // This method sets the text, images and the native ad, etc into the ad view.
            populateUnifiedNativeAdView(
                InterstitialAdManager.secondAdItem,
                adView
            )

            relative_view_ads?.removeAllViews()
            relative_view_ads?.addView(view)
        }


    }

    /**
     * Opens the link with ACTION_VIEW and swallows any failure, such as a missing handler. The
     * slot is reloaded in every case, using the view found by the latest onResume.
     */
    fun openLink(link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        } catch (ignored: Exception) {
        }

        loadAd(this,relativeViewAds)
    }

    /**
     * Binds the media, headline, body and call-to-action of the given ad into adView. The asset
     * views must be registered before setNativeAd, the last step, hands the ad to the SDK. A null
     * nativeAd passes null texts through the safe calls.
     */
    fun populateUnifiedNativeAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        val mediaView: MediaView = adView.findViewById(R.id.ad_media)
        adView.setMediaView(mediaView)
        if(adView?.mediaView==null){
            mediaView.setMediaContent(nativeAd?.mediaContent)
        }

        ViewUtils.bindAdViews(mediaView,android.widget.ImageView.ScaleType.CENTER_CROP,adView, R.id.ad_headline, R.id.ad_body)

        // Set other ad assets.
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

        // Fill the headline, body and call to action texts
        val headlineView = adView.headlineView as TextView
        (ViewUtils.setCallToActionText(
            ViewUtils.bindBodyText(
                headlineView,
                nativeAd?.headline,
                adView,
                "null cannot be cast to non-null type android.widget.TextView"
            ) as TextView,
            nativeAd?.body,
            adView,
            "null cannot be cast to non-null type android.widget.Button"
        ) as Button).setText(nativeAd?.callToAction)

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Back, including toolbar navigation, goes through
     * InterstitialAdManager.showInterstitialAndFinish instead of finishing directly.
     */
    override fun onBackPressed() {
        InterstitialAdManager.showInterstitialAndFinish(false, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disguise)

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        toolbar =
            findViewById(R.id.toolbar)
        layoutResetPassword =
            findViewById(R.id.layout_reset_password)
        changeIconContainer =
            findViewById(R.id.change_icon_container)
        changeIconSettingItemImg =
            findViewById(R.id.change_icon_setting_item_img)
        // Toolbar navigation reuses onBackPressed, so both ways out take the same interstitial
        // path.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
        layoutResetPassword?.setOnClickListener {
            startActivity(Intent(this, CalculatorChangeActivity::class.java))
        }
        // The stored value defaults to "Logo1". contains is checked from Logo1 to Logo9 in order,
        // so the first match wins; for example, "Logo10" would take the Logo1 branch. A value
        // matching none keeps the layout's own image.
        val sharedPreferences = getSharedPreferences("uvs_vidpix", MODE_PRIVATE)
        val currentEditActivity = sharedPreferences.getString("app_icon", "Logo1")
        if (currentEditActivity!!.contains("Logo1")) {
            changeIconSettingItemImg?.setImageResource(R.drawable.ic_appicon_default)
        } else if (currentEditActivity.contains("Logo2")) {
            changeIconSettingItemImg?.setImageResource(R.drawable.ic_appicon_a)
        } else if (currentEditActivity.contains("Logo3")) {
            changeIconSettingItemImg?.setImageResource(R.drawable.ic_appicon_b)
        } else if (currentEditActivity.contains("Logo4")) {
            changeIconSettingItemImg?.setImageResource(R.drawable.ic_appicon_c)
        } else if (currentEditActivity.contains("Logo5")) {
            changeIconSettingItemImg?.setImageResource(R.drawable.ic_appicon_d)
        } else if (currentEditActivity.contains("Logo6")) {
            changeIconSettingItemImg?.setImageResource(R.drawable.ic_appicon_e)
        } else if (currentEditActivity.contains("Logo7")) {
            changeIconSettingItemImg?.setImageResource(R.drawable.ic_appicon_f)
        } else if (currentEditActivity.contains("Logo8")) {
            changeIconSettingItemImg?.setImageResource(R.drawable.ic_appicon_g)
        } else if (currentEditActivity.contains("Logo9")) {
            changeIconSettingItemImg?.setImageResource(R.drawable.ic_appicon_h)
        }
        // Shows IconChangeFragment with an empty tag, passing this activity to its constructor.
        changeIconContainer?.setOnClickListener {
            IconChangeFragment(this).show(supportFragmentManager, "")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
