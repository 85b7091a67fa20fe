/*
 * Shows the playlist menu screen, which wires one NavClickListener per entry, and keeps a native
 * ad in a container on that screen. Each onResume calls showNativeAd. It reuses the ad cached in
 * InterstitialAdManager.firstAdItem, or else builds an AdLoader whose callbacks fill the
 * container. A loaded ad is stored in that shared field and rendered through populateAdView. A
 * closed ad clears the field and triggers a fresh load. A failed load falls back to a random
 * remote banner or a built-in image. Back presses are handed to InterstitialAdManager instead of
 * the default handling.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.AdLoader

import destiny.locker.calculator.hidevideo.photovault.R

import java.util.Random

import unnamed.BaseActivity
import unnamed.RandomAdClickListener
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref.IntRef
import unnamed.InterstitialAdManager
import unnamed.BannerClickListener
import unnamed.ViewUtils

class PlayListActivity : BaseActivity() {
    /**
     * Null until onResume looks it up, so openLink relies on onResume having run first; otherwise
     * the !! there throws.
     */
    var adContainer: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playlist)
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        val norecordrelative: RecyclerView = findViewById(R.id.recycler_views)

        val imgback: View = findViewById(R.id.img_back)
        val lastAdded: View = findViewById(R.id.linear_last_added)
        val recentPlay: View = findViewById(R.id.recent_played)
        val MyTopTracks: View = findViewById(R.id.linear_my_top_tracks)
        val favorite: View = findViewById(R.id.linear_favorite)

        // DEFAULT_INDEX is 0, which NavClickListener maps to back handling; the four entries below
        // use codes 1 to 4 for the detail lists.
        imgback.setOnClickListener(NavClickListener(DEFAULT_INDEX, this@PlayListActivity))
        lastAdded.setOnClickListener(NavClickListener(1, this@PlayListActivity))
        recentPlay.setOnClickListener(NavClickListener(2, this@PlayListActivity))
        MyTopTracks.setOnClickListener(NavClickListener(3, this@PlayListActivity))
        favorite.setOnClickListener(NavClickListener(4, this@PlayListActivity))
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the field points at the current container before the ad is
        // refreshed.
        adContainer = findViewById(R.id.relative_view_ads)
        showNativeAd(this@PlayListActivity, adContainer!!)

    }


    fun showNativeAd(
        activity: Activity,
        adLayout: RelativeLayout,
    ) {
        // Clears any earlier ad or banner so repeated calls, one per resume, do not stack views.
        adLayout.removeAllViews()
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        layoutParams.gravity = Gravity.CENTER
        adLayout.layoutParams = layoutParams
        // The cached ad is shared through InterstitialAdManager. It is set when a load succeeds
        // and cleared on close or failure, so only the null case starts a network request.
        if (InterstitialAdManager.firstAdItem == null) {
            // The ad unit ID for this native request is taken from
            // InterstitialAdManager.rewardAdUnitId.
            val placement = InterstitialAdManager.rewardAdUnitId
            val context = activity
            val adUnitID = placement
            val builder = AdLoader.Builder(context, adUnitID)
            // Captured because inside the anonymous listener objects below, this refers to the
            // listener, not the activity.
            val playListActivity = this
            try {
                builder.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                        // Caching here lets later calls, for example on the next resume, render
                        // the same ad without loading again.
                        InterstitialAdManager.firstAdItem = unifiedNativeAd
                        val unifiedNativeAdView =
                            LayoutInflater.from(activity).inflate(R.layout.google_native_custome, null)
                        // Locate the view that will hold the ad assets
                        val adView = unifiedNativeAdView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView

                        // Populate the ad assets with data from the NativeAd object
                        populateAdView(InterstitialAdManager.firstAdItem, adView)
                        // Cleared again because the callback arrives asynchronously, so only this
                        // ad view ends up in the container.
                        adLayout.removeAllViews()
                        adLayout.addView(unifiedNativeAdView)
                    }
                })
            } catch (e2 : RemoteException) {
            }
            try {
                builder.withAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        InterstitialAdManager.firstAdItem = null
                        // With the cache cleared, this recursive call takes the loading branch and
                        // requests a new ad.
                        playListActivity.showNativeAd(activity, adLayout)
                    }

                    // Falls back to a house banner when no native ad could be loaded
                    override fun onAdFailedToLoad(error: LoadAdError?) {
                        // Cleared so the next showNativeAd call retries a load instead of
                        // rendering a missing ad.
                        InterstitialAdManager.firstAdItem = null
                        adLayout.removeAllViews()
                        val displayMetrics: DisplayMetrics = ViewUtils.getDisplayMetrics(playListActivity.windowManager.defaultDisplay)
                        val width = displayMetrics.widthPixels
                        val dp100 = width.toDouble()
                        // The banner is sized from screen width. For a 1080 px width it becomes
                        // 1080/1.07 = 1009 px wide and 1080/1.55 = 696 px high, after truncation
                        // by toInt.
                        val params = LinearLayout.LayoutParams(
                            (dp100 / 1.07).toInt(),
                            (dp100 / 1.55).toInt()
                        )
                        params.gravity = Gravity.CENTER
                        if (InterstitialAdManager.adDisplayListeners != null) {
                            if (InterstitialAdManager.adDisplayListeners!!.size > 0) {
                                val random = Random()
                                val rz = IntRef()
                                // Picks a uniform index in 0 until size; with 3 entries it is 0, 1
                                // or 2, and the size check above keeps nextInt from getting 0.
                                rz.element = random.nextInt(
                                    InterstitialAdManager.adDisplayListeners!!.size
                                )
                                val bannerImage = ImageView(playListActivity)
                                // Glide rejects a destroyed activity, so the image load is skipped
                                // if the screen has already been torn down while the ad request
                                // was pending.
                                if (!playListActivity.isDestroyed()) {
                                    Glide.with(playListActivity)
                                        .load(InterstitialAdManager.adDisplayListeners!![rz.element]!!.imageUrl)
                                        .into(bannerImage)
                                }
                                adLayout.addView(bannerImage)
                                // The same IntRef holding the chosen index goes to the click
                                // listener, so the click is tied to the banner that was drawn.
                                adLayout.setOnClickListener(RandomAdClickListener(playListActivity, rz))
                            } else {
                                // An empty list and a null list both show the built-in native_im
                                // image, but they pass different indexes to BannerClickListener: 0
                                // here and 1 below.
                                adLayout.setBackgroundResource(R.drawable.native_im)
                                adLayout.setOnClickListener(BannerClickListener(DEFAULT_INDEX, playListActivity))
                            }
                        } else {
                            adLayout.setBackgroundResource(R.drawable.native_im)
                            adLayout.setOnClickListener(BannerClickListener(1, playListActivity))
                        }
                        // Applied last, replacing the MATCH_PARENT params set at the start with
                        // the width-based banner size.
                        adLayout.setLayoutParams(params)
                    }
                })
            } catch (e2 : RemoteException) {
            }
            // Stays null if build throws, and loadAd is then called with null.
            var adConfig: AdLoader? = null
            try {
                adConfig = builder.build()
            } catch (e2: RemoteException) {
            }
            // The safe call sends no request when build threw, leaving the container empty until
            // the next call.
            adConfig?.loadAd(AdRequest.Builder().build())
        } else {
            // A cached ad is rendered straight away with no new request; it stays until onAdClosed
            // or onAdFailedToLoad clears it.
            val unifiedNativeAdView = LayoutInflater.from(activity).inflate(R.layout.google_native_custome, null)
            // Locate the view that will hold the ad assets
            val adView = unifiedNativeAdView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView

            // Populate the ad assets with data from the NativeAd object
            populateAdView(InterstitialAdManager.firstAdItem, adView)
            adLayout.removeAllViews()
            adLayout.addView(unifiedNativeAdView)
        }
    }

    /**
     * Any failure to start the VIEW intent is swallowed, for example when no app can open the
     * link. The ad is then refreshed either way.
     */
    fun openLink(link: String) {
        val readURI = link
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(readURI)))
        } catch (ex: Exception) {
        }
        showNativeAd(
            this@PlayListActivity,
            adContainer!!
        )
    }

    /**
     * Every asset read is guarded, so a null nativeAd leaves the views empty instead of throwing.
     * The SDK receives the ad only at the end, after all asset views are registered.
     */
    fun populateAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        val mediaView = ViewUtils.findViewRequired(adView, "adView", R.id.ad_media, "adView.findViewById(R.id.ad_media)") as MediaView
        // The media view was just set, so the ad's media content goes into it.
        adView.mediaView = mediaView
        // Right after the assignment above this holds, so the media content is always set here
        // when it exists.
        if (adView.mediaView != null) {
            mediaView.setMediaContent(if (nativeAd == null) null else nativeAd!!.mediaContent)
        }

        // Set other ad assets.
        ViewUtils.bindAdViews(
            mediaView,
            ImageView.ScaleType.CENTER_CROP,
            adView,
            R.id.ad_headline,
            R.id.ad_body
        )
        // These views must be registered on adView before nativeAd is assigned, so the SDK can
        // track clicks on them.
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.storeView = adView.findViewById(R.id.ad_store)

        (ViewUtils.setCallToActionText(ViewUtils.bindBodyText(adView.headlineView as TextView, (if (nativeAd == null) null else nativeAd!!.headline), adView, "null cannot be cast to non-null type android.widget.TextView") as TextView, (if (nativeAd == null) null else nativeAd!!.body), adView, "null cannot be cast to non-null type android.widget.Button") as Button).setText(if (nativeAd == null) null else nativeAd!!.callToAction)

        // These assets aren't guaranteed to be in every unified_native_ad, so it's important to
        // check before trying to display them.
        if ((if (nativeAd == null) null else nativeAd!!.icon) == null) {
            // GONE lets the icon's space collapse, while price and store below use INVISIBLE and
            // keep their space in the layout.
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                if (nativeAd == null) null else nativeAd!!.icon.drawable
            )
            adView.iconView.visibility = View.VISIBLE
        }
        if ((if (nativeAd == null) null else nativeAd!!.price) == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = if (nativeAd == null) null else nativeAd!!.price
        }
        if ((if (nativeAd == null) null else nativeAd!!.store) == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = if (nativeAd == null) null else nativeAd!!.store
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.nativeAd = nativeAd
    }


    /**
     * super is not called, so this screen never finishes on its own here. It is closed by
     * InterstitialAdManager.showInterstitialAndFinish, which receives false and this activity.
     */
    override fun onBackPressed() {
        InterstitialAdManager.showInterstitialAndFinish(
            false,
            this@PlayListActivity
        )
    }

    companion object {
        /**
         * Code 0 is shared by the back button's NavClickListener and the empty-list
         * BannerClickListener.
         */
        const val DEFAULT_INDEX = 0
    }
}
