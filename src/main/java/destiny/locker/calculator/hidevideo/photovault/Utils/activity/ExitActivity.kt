/*
 * Shows an exit confirmation screen with a native ad. onCreate marks the window FLAG_SECURE and
 * wires btn_no to finish this screen and btn_yes to finishAffinity. Each onResume looks up
 * relative_view_ads again and calls loadAd. loadAd renders the native ad cached in
 * InterstitialAdManager.firstAdItem or requests one, and if the request fails it shows a random
 * custom image ad or a fixed image. openLink opens a clicked ad's link and then reloads the slot,
 * and populateUnifiedNativeAdView fills the ad's assets before handing it to the SDK.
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
import com.bumptech.glide.Glide
import unnamed.InterstitialAdManager
import unnamed.ViewUtils

class ExitActivity : BaseActivity(){
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Looked up again on each onResume; openLink reloads into this reference.
     */
    var relativeViewAds: RelativeLayout? = null
    /**
     * Refreshes the slot on every return to the screen; a cached ad is reused without a request.
     */
    override fun onResume() {
        super.onResume()
        relativeViewAds = findViewById<RelativeLayout>(R.id.relative_view_ads)
        loadAd(this, relativeViewAds)
    }

    /**
     * Fills relative_view_ads from firstAdItem when it is set, or otherwise requests an ad with
     * rewardAdUnitId. If that request fails, it shows a random entry from adDisplayListeners, or
     * the fixed native_im image when the list is null or empty.
     */
    fun loadAd(activity: Activity, relative_view_ads: RelativeLayout?) {

        // Resets the slot to fill its parent with pixel margins of 10 left, right and bottom and 5
        // top, undoing the fixed size a failed load may have set.
        relative_view_ads?.removeAllViews()
        val params_layout_view = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params_layout_view.gravity = Gravity.CENTER

        params_layout_view.gravity = Gravity.CENTER

        params_layout_view.leftMargin = 10
        params_layout_view.rightMargin = 10
        params_layout_view.topMargin = 5
        params_layout_view.bottomMargin = 10
        relative_view_ads?.layoutParams = params_layout_view

        // Null means nothing is cached, or the ad was cleared by close or failure, so a request is
        // made.
        if (InterstitialAdManager.firstAdItem == null) {
            val id = InterstitialAdManager.rewardAdUnitId

            // Build the native ad loader and request a new ad
            val delegate = AdLoader.Builder(activity, id)
            val nativeAdListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {

                    // Cached before rendering so later loadAd calls reuse it instead of requesting
                    // again.
                    InterstitialAdManager.firstAdItem = unifiedNativeAd
                    val inflater = LayoutInflater.from(activity)
                    val view = inflater.inflate(R.layout.google_native_custome, null)
                    val adView = view.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView

                    populateUnifiedNativeAdView(
                        InterstitialAdManager.firstAdItem,
                        adView
                    )

                    // Drops whatever was added while the request was pending, leaving the ad as
                    // the only child.
                    relative_view_ads?.removeAllViews()
                    relative_view_ads?.addView(view)

                }

            }
            // A RemoteException is swallowed here, leaving the builder without the native
            // listener.
            try {
                delegate.forUnifiedNativeAd(nativeAdListener)
            } catch (ignored: RemoteException) {
            }
            val adListener = object : AdListener() {
                // Clears the cache and reloads; the old view is removed by loadAd itself at its
                // start.
                override fun onAdClosed() {
                    InterstitialAdManager.firstAdItem = null
                    loadAd(activity, relative_view_ads)
                }


                // Clearing firstAdItem makes the next loadAd request again.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    InterstitialAdManager.firstAdItem = null
                    relative_view_ads?.removeAllViews()

                    val windowManager = windowManager
                    val display = windowManager.defaultDisplay
                    val dm = ViewUtils.getDisplayMetrics(display)
                    // The fallback size comes from the screen width. For 1080 px, the width is
                    // 1080/1.07 ≈ 1009 px and the height is 1080/1.55 ≈ 696 px. These params are
                    // applied only at the end of this method.
                    val width = dm.widthPixels.toDouble()
                    val height = width / 1.55
                    val width_int = (width / 1.07).toInt()
                    val height_int = height.toInt()
                    val params_layout_view = LinearLayout.LayoutParams(width_int, height_int)
                    params_layout_view.gravity = Gravity.CENTER

                    // Without a native ad, show one of the custom ads or the default image
                    val list_ad = InterstitialAdManager.adDisplayListeners
                    // A null list and an empty list both show native_im, with a click that opens a
                    // store page.
                    if (list_ad == null) {

                        relative_view_ads?.setBackgroundResource(R.drawable.native_im)

                        relative_view_ads?.setOnClickListener {
                            openLink("https://play.google.com/store/apps/details?id=com.example.browser")
                        }
                    } else {
                        if (list_ad.size <= 0) {

                            relative_view_ads?.setBackgroundResource(R.drawable.native_im)

                            relative_view_ads?.setOnClickListener {
                                openLink("https://play.google.com/store/apps/details?id=com.example.browser")
                            }
                        } else {
                            // nextInt(size) yields 0 to size-1; the captured index ties the click
                            // link to the shown image.
                            val random = Random()
                            var index = random.nextInt(list_ad.size)

                            val imageView = ImageView(this@ExitActivity)

                            // Skipped when the activity is destroyed, because Glide rejects it;
                            // the image is loaded from getImageUrl into a new ImageView.
                            if (!this@ExitActivity.isDestroyed)
                                Glide.with(this@ExitActivity)
                                    .load(list_ad[index].getImageUrl()).into(imageView)

                            relative_view_ads?.addView(imageView)

                            relative_view_ads?.setOnClickListener {
                                openLink(
                                    InterstitialAdManager.adDisplayListeners!![index].getLink()
                                )
                            }

                        }
                    }
                    // Applied after the fallback content is chosen, replacing the fill-parent
                    // params set at the start of loadAd.
                    relative_view_ads?.layoutParams = params_layout_view

                }

            }
            try {
                delegate.withAdListener(adListener)
            } catch (ignored: RemoteException) {
            }
            // Stays null if build throws, and then no request is sent.
            var adLoader: AdLoader? = null
            try {
                adLoader = delegate.build()
            } catch (ignored: RemoteException) {
            }
            // The result arrives later through the listeners above; until then the slot stays
            // empty.
            adLoader?.loadAd(AdRequest.Builder().build())
        } else {

            // Cached path: inflates google_native_custome and rebinds the stored ad without a
            // request.
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.google_native_custome, null)
            val adView = view.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView

            populateUnifiedNativeAdView(
                InterstitialAdManager.firstAdItem,
                adView
            )

            relative_view_ads?.removeAllViews()
            relative_view_ads?.addView(view)
        }
    }

    /**
     * Swallows any failure to start the view intent, then reloads the slot in every case, so a
     * click also starts a new ad load.
     */
    fun openLink(link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        } catch (ignored: Exception) {
        }
        loadAd(this, relativeViewAds)
    }

    /**
     * Binds media, headline, body, call-to-action, icon, price and store into adView. All asset
     * views are registered before setNativeAd at the end hands the ad to the SDK.
     */
    fun populateUnifiedNativeAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        val mediaView: MediaView = adView.findViewById(R.id.ad_media)
        adView.mediaView = mediaView
        if(adView?.mediaView==null){
            mediaView.setMediaContent(nativeAd?.mediaContent)
        }

        ViewUtils.bindAdViews(
            mediaView,
            android.widget.ImageView.ScaleType.CENTER_CROP,
            adView,
            R.id.ad_headline,
            R.id.ad_body
        )

        // View assets.
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        // Icon, price and store are registered as ad assets, so the null checks below can hide
        // them.
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.storeView = adView.findViewById(R.id.ad_store)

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
        ) as Button).setText(
            nativeAd?.callToAction
        )

        val icon = nativeAd?.icon
        // A missing icon uses GONE, so the icon's space collapses. A missing price or store below
        // uses INVISIBLE, so its space in the layout is kept.
        if (icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                icon!!.drawable
            )
            adView.iconView.visibility = View.VISIBLE
        }

        val price = nativeAd?.price
        if (price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = price
        }

        val store = nativeAd?.store
        if (store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = store
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exit)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        (findViewById<View>(R.id.btn_no) as Button).setOnClickListener {
            // Closes only this screen, returning to the activity beneath it.
            finish()
        }
        (findViewById<View>(R.id.btn_yes) as Button).setOnClickListener {
            // Finishes this activity and every activity below it in the task with the same
            // affinity.
            finishAffinity()
        }
    }
}
