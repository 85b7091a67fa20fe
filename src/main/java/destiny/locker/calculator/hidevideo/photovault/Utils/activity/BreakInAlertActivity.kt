/*
 * Shows the break-in alert screen and keeps an ad slot filled under it. onCreate reads the "alert"
 * flag from the "uvs_vidpix" preferences to pick the toggle image, and hands toolbar, toggle and
 * event-count clicks to listener objects. onResume counts the stored alerts and reloads the ad
 * slot each time the screen returns. loadNativeAd reuses the native ad cached in
 * InterstitialAdManager.secondAdItem, or requests a new one and caches it; if the load fails, it
 * shows a random image from adDisplayListeners or a fixed banner instead. populateAdView binds one
 * native ad's assets into the inflated layout.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import unnamed.BreakInAlertClickListener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError

import destiny.locker.calculator.hidevideo.photovault.R

import java.util.ArrayList
import java.util.Random

import kotlin.jvm.internal.Ref.IntRef

import unnamed.RandomAdClickListener
import unnamed.AlertClickListener
import unnamed.BannerClickListener
import unnamed.BaseActivity
import unnamed.EventCountClickListener
import com.bumptech.glide.Glide
import unnamed.InterstitialAdManager
import unnamed.VaultItem
import unnamed.AlertDbHelper
import unnamed.ViewUtils

class BreakInAlertActivity : BaseActivity() {


    var toolbar : Toolbar? = null
    @JvmField
    var alertToggle : ImageView? = null
    var eventCountView : TextView? = null
    /**
     * Assigned in onResume, not onCreate; openLink reuses it, so the slot it reloads is the one
     * found on the last resume.
     */
    var adsLayout : RelativeLayout? = null

    @JvmField
    var preferences :  SharedPreferences?=null
    @JvmField
    var preferencesEditor :SharedPreferences.Editor? = null



    /**
     * super.onBackPressed is not called, so InterstitialAdManager.showInterstitialAndFinish is the
     * only path that closes the screen on back.
     */
    override fun onBackPressed() {

     InterstitialAdManager.showInterstitialAndFinish(false,activity = this)


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breakin_alerts_guide)
        // Block screenshots and screen recording of this screen
        getWindow().setFlags(8192, 8192)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        alertToggle = findViewById<ImageView>(R.id.on_off)
        eventCountView = findViewById<TextView>(R.id.text_event_count)

        // Same preferences file and "alert" key that decide the toggle image below; a missing key
        // reads as false and shows the off image.
        preferences = getSharedPreferences("uvs_vidpix",Context.MODE_PRIVATE)
        preferencesEditor = preferences?.edit()



        if (preferences != null) {
            if (preferences?.getBoolean("alert",false) == true) {
                alertToggle?.setImageResource(R.drawable.btn_on)
            }else{
                alertToggle?.setImageResource(R.drawable.btn_off)

            }
        }else{
            alertToggle?.setImageResource(R.drawable.btn_off)

        }


        eventCountView?.setOnClickListener(EventCountClickListener(this))

        // The integer tells BreakInAlertClickListener which control was clicked: 0 for toolbar
        // navigation, 1 for the alert toggle.
        toolbar?.setNavigationOnClickListener(BreakInAlertClickListener(0,this))
        alertToggle?.setOnClickListener(BreakInAlertClickListener(1,this))


    }
    override fun onResume() {
        // Recomputed on every resume, so alerts recorded while the screen was away show up when it
        // comes back.
        var eventCount = 0


        super.onResume()


        adsLayout = findViewById<RelativeLayout>(R.id.relative_view_ads)

        loadNativeAd(this, adsLayout)



        var vaultRepository: AlertDbHelper = AlertDbHelper(this)


        var bonusEntries : ArrayList<VaultItem>? = vaultRepository.alerts
        // The count is the size of the list from AlertDbHelper.alerts; for example, three stored
        // entries produce the text "3 event found".
        eventCount = bonusEntries?.size!!
        eventCountView?.setText(""+eventCount + " event found")

    }
    companion object {


        @JvmField
        val defaultPosition = 0
    }
    fun loadNativeAd(
        context: Activity,
        nativeAdsLayout: RelativeLayout?
    ) {

        var unifiedNativeAd: UnifiedNativeAd? = null
        // Old content is cleared first, so repeated calls from onResume, openLink and onAdClosed
        // never stack ad views in the slot.
        nativeAdsLayout?.removeAllViews()

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        nativeAdsLayout?.setLayoutParams(layoutParams)

        // A cached ad is bound straight away with no network request; only when the cache is empty
        // is a new load started.
        if (InterstitialAdManager.secondAdItem != null) {
            // Reuse the native ad that is already loaded
            val adView =
                LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
            unifiedNativeAd = InterstitialAdManager.secondAdItem
            populateAdView(unifiedNativeAd, adView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView)



            nativeAdsLayout?.removeAllViews()
            nativeAdsLayout?.addView(adView)


        } else {




            val nativeAdUnitId = InterstitialAdManager.appOpenAdUnitId

            val builder = AdLoader.Builder(context, nativeAdUnitId)
            val delegate = builder

            try {
                // The loaded ad is cached before it is bound, so the next call, such as on the
                // next resume, takes the reuse branch above.
                delegate.forUnifiedNativeAd(object :
                    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                        InterstitialAdManager.secondAdItem = unifiedNativeAd

                        val adView =
                            LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
                        // This local shadows the callback parameter and is read back from the
                        // cache, which at this point holds the same ad.
                        val unifiedNativeAd = InterstitialAdManager.secondAdItem
                        populateAdView(unifiedNativeAd, adView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView)



                        nativeAdsLayout?.removeAllViews()
                        nativeAdsLayout?.addView(adView)
                    }
                })
            } catch (e: RemoteException) {
            }

            try {
                delegate.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {

                        // Clearing the cache makes the next call try a fresh load instead of
                        // reusing nothing.
                        InterstitialAdManager.secondAdItem = null


                        nativeAdsLayout?.removeAllViews()


                        // Fall back to a house banner sized to the screen width
                        val activity = this@BreakInAlertActivity

                        val displayMetrics =
                            ViewUtils.getDisplayMetrics(activity.windowManager.defaultDisplay)
                        val width = displayMetrics.widthPixels

                        // The fallback slot is a quarter of the screen width tall and slightly
                        // narrower than the screen; for a width of 1080 px, height is 270 and adps
                        // is 1080 / 1.03 = 1048.5, truncated to 1048.
                        val height = width / 4

                        val adps = (width / 1.03).toInt()



                        val layoutParams = LinearLayout.LayoutParams(
                            adps,
                            height
                        )
                        layoutParams.gravity = Gravity.CENTER

                        nativeAdsLayout?.setLayoutParams(layoutParams)

                        var adDisplayListeners =
                            InterstitialAdManager.adDisplayListeners

                        if (adDisplayListeners != null) {
                            if (adDisplayListeners.size > 0) {


                                val rn = Random()
                                val range = adDisplayListeners.size
                                // The index is held in an IntRef so that RandomAdClickListener
                                // receives the same slot whose image is shown; nextInt(range)
                                // picks from 0 to size - 1.
                                val index = IntRef()
                                index.element = rn.nextInt(range)


                                val imageView = ImageView(activity)

                                // Glide is not started for a destroyed activity, but the empty
                                // ImageView and its click listener are still attached.
                                if (!activity.isDestroyed) {

                                    ViewUtils.loadImage(
                                        adDisplayListeners[index.element]!!,
                                        Glide.with(activity),
                                        imageView
                                    )


                                }
                                nativeAdsLayout?.addView(imageView)
                                nativeAdsLayout?.setOnClickListener(RandomAdClickListener(activity, index))
                            } else {

                                nativeAdsLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                                // The fixed banner gets BannerClickListener 0 when the list exists
                                // but is empty, and 1 below when the list is null.
                                nativeAdsLayout?.setOnClickListener(BannerClickListener(0, activity))
                            }

                        } else {

                            nativeAdsLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                            nativeAdsLayout?.setOnClickListener(BannerClickListener(1, activity))
                        }

                    }

                    // When the ad is closed, the cache is dropped and loadNativeAd runs again on
                    // the same layout, so a fresh request replaces the closed ad.
                    override fun onAdClosed() {


                        InterstitialAdManager.secondAdItem = null


                        nativeAdsLayout?.removeAllViews()
                        loadNativeAd(context, nativeAdsLayout)

                    }
                })
            } catch (e: RemoteException) {
            }

            var adConfig: AdLoader? = null

            try {
                // build is where the listeners registered above are combined into one AdLoader;
                // each step sits in its own try, so a failure in one does not skip the next.
                val adLoader = delegate.build()


                adConfig = adLoader
            } catch (e: RemoteException) {
            }

            // adConfig stays null when build throws, and that null is still passed on to loadAd.
            adConfig?.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Any exception from startActivity, for example when no app can open the URL, is swallowed,
     * and the ad slot is reloaded either way.
     */
    fun openLink(url: String) {
        try {

            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            startActivity(intent)


        } catch (e: Exception) {
        }
        loadNativeAd(this, adsLayout)

    }

    /**
     * t may be null; every asset read through t? is then null and is passed on as null.
     */
    fun populateAdView(t: UnifiedNativeAd?, adView: UnifiedNativeAdView) {
        // The media view has to be assigned to adView before its content is set, because the ad
        // view reads its asset views from these properties.
        val mediaView = ViewUtils.findViewRequired(adView, "adView", R.id.ad_media, "adView.findViewById(R.id.ad_media)") as MediaView
        adView.mediaView = mediaView
        // setMediaContent runs once the mediaView assignment above has set the property.
        if(adView.mediaView != null){
            mediaView.setMediaContent(t?.mediaContent)
        }
        // Registers the headline and body ids on adView, so headlineView is set before the cast on
        // the next lines.
        ViewUtils.bindAdViews(mediaView, ImageView.ScaleType.CENTER_CROP, adView, R.id.ad_headline, R.id.ad_body)
        adView.callToActionView = adView.findViewById<View>(R.id.ad_call_to_action)

        // The headline text goes into adView.headlineView; the returned TextView is passed on to
        // setCallToActionText with the body text, and that call returns the Button that receives
        // callToAction.
        val findHeadline = ViewUtils.bindBodyText((adView.headlineView as TextView), t?.headline, adView, "null cannot be cast to non-null type android.widget.TextView") as TextView
        val findCallToAction = ViewUtils.setCallToActionText(findHeadline, t?.body, adView, "null cannot be cast to non-null type android.widget.Button") as Button
        findCallToAction.setText(t?.callToAction)

        // The ad is attached last, after every asset view has been registered and filled.
        adView.nativeAd = t

    }






}
