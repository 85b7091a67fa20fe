/*
 * Shows a list of launcher apps that can be locked, with a native ad banner below it. onCreate
 * starts LoadAppsTask, which queries launcher activities off the main thread, builds the mixed
 * list of marker and AppItem rows, and attaches a new AppListAdapter. It may then show
 * AppLockPermissionDialog. onResume reapplies the saved lock list to the adapter every time the
 * screen comes back, reading the same JSON string array under the "lock_list" preference key. The
 * banner reuses a native ad cached in InterstitialAdManager.secondAdItem or requests one, and if
 * the request fails it falls back to a random image or a fixed drawable.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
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

import unnamed.AppItem
import unnamed.AppListAdapter
import unnamed.AppLockPermissionDialog
import unnamed.BannerClickListener
import unnamed.BaseActivity
import com.bumptech.glide.Glide
import unnamed.InterstitialAdManager
import com.google.gson.Gson
import unnamed.BackPressClickListener
import unnamed.RandomAdClickListener
import com.google.gson.reflect.TypeToken
import unnamed.ViewUtils

class AppLockActivity : BaseActivity() {
    companion object{
        /**
         * This value serves as the preferences mode, the query flags, the first list item and the
         * loop start, so changing it affects all four.
         */
        const val DEFAULT_VALUE = 0
    }
    var toolbar: Toolbar? = null
    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var adapter: AppListAdapter? = null
    var prefs: SharedPreferences? = null
    var adContainer: RelativeLayout? = null

    /**
     * LoadAppsTask fills this list, and it is passed whole to the search screen, so that screen
     * gets an empty list if opened before the task finishes.
     */
    var appList: ArrayList<ResolveInfo> = ArrayList()
    /**
     * Rows for AppListAdapter: an Integer 0 and strings act as markers, and AppItem objects are
     * app rows. Both adapters created here are given this same list instance.
     */
    var listItems : ArrayList<Any> = ArrayList()


    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_app_lock_main)
        // The same value is given as both flags and mask, so only those bits are set and the other
        // window flags are left unchanged.
        getWindow().setFlags(8192, 8192)
        // This first adapter has an empty lock list, which keeps onResume's null check passing
        // before LoadAppsTask replaces the adapter.
        adapter = AppListAdapter(this, listItems, ArrayList())
        prefs = getSharedPreferences("uvs_vidpix", DEFAULT_VALUE)
        prefs?.edit()
        recyclerView = findViewById(R.id.recycler_view)
        toolbar = findViewById(R.id.toolbar)
        progressBar = findViewById(R.id.progress_bar)
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener(
            BackPressClickListener(this)
        )
        // Runs once per creation, so a recreated activity starts with empty lists and builds them
        // again.
        LoadAppsTask().execute()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.app_lock_main, menu)
        return true
    }

    fun populateNativeAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {
        val mediaView = ViewUtils.findViewRequired(
            adView,
            "adView",
            R.id.ad_media,
            "adView.findViewById(R.id.ad_media)"
        ) as MediaView
        adView.mediaView = mediaView
        // The media view was just set, so the ad's media content goes into it.
        if (adView.mediaView != null) {
            mediaView.setMediaContent(nativeAd?.getMediaContent())
        }
        ViewUtils.bindAdViews(mediaView, ImageView.ScaleType.CENTER_CROP, adView, R.id.ad_headline, R.id.ad_body)


        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

        // Each helper sets the text of one view and returns the next asset view
        (ViewUtils.setCallToActionText(
            ViewUtils.bindBodyText(
                adView.headlineView as TextView,
                nativeAd?.getHeadline(),
                adView,
                "null cannot be cast to non-null type android.widget.TextView"
            ) as TextView,
            nativeAd?.getBody(),
            adView,
            "null cannot be cast to non-null type android.widget.Button"
        ) as Button).text = nativeAd?.getCallToAction()


        // Registering the ad last, after every asset view is assigned, lets the ad view work with
        // the views just set.
        adView.setNativeAd(nativeAd)
    }

    public override fun onResume() {
        super.onResume()
        // The container is looked up again on each resume and stored, because openLink reuses this
        // field to reload the banner.
        adContainer = findViewById(R.id.relative_view_ads)
        loadNativeBanner(this, adContainer)

        // Reloads the lock list so changes made on other screens show here. An empty or missing
        // string makes Gson return null, which is replaced with an empty list.
        if (adapter != null) {
            var stringLockList = prefs?.getString("lock_list", "")
            val converter = Gson()
            var type = StringListTypeToken().type
            var hashSet = converter.fromJson<ArrayList<String>>(stringLockList, type)
            if (hashSet == null) {
                hashSet = ArrayList()
            }
            if (adapter != null) {
                adapter!!.setLockList(hashSet)
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_menu_search -> {
                // Passes the raw ResolveInfo list, which still includes this app's own entry even
                // though the main list leaves it out.
                this.startActivity(
                    Intent(this, AppListSearchActivity::class.java).putExtra(
                        "listSearch",
                        appList
                    )
                )
            }
            R.id.action_menu_setting -> startActivity(Intent(this, AppSettingActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The subclass keeps the generic ArrayList<String> type at runtime, so Gson can build the
     * right list from the JSON.
     */
    class StringListTypeToken : TypeToken<ArrayList<String>>()

    inner class LoadAppsTask : AsyncTask<Void, Void, Any>() {
        override fun onPreExecute() {
            super.onPreExecute()
            progressBar?.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void): Any? {
            // Matches every activity that can appear in the launcher, so an app with several
            // launcher activities yields several entries.
            val intent = Intent("android.intent.action.MAIN", null as Uri?)
            intent.addCategory("android.intent.category.LAUNCHER")
            return getPackageManager().queryIntentActivities(intent, DEFAULT_VALUE)
        }

        override fun onPostExecute(result: Any) {
            super.onPostExecute(result)
            appList = result as ArrayList<ResolveInfo>
            appList.size
            // These two markers always lead the list, ahead of any header or app row.
            listItems.add(DEFAULT_VALUE)
            listItems.add("Advanced")

            var i = DEFAULT_VALUE
            while (i < appList.size) {
                // The header is placed before the third query entry, not the third visible row.
                // With entries A, B, C, D the list reads 0, "Advanced", A, B, header, C, D. With
                // fewer than three entries, no header is added.
                if (i == 2) {
                    listItems.add("Applicattions")
                }
                val resolveInfo = appList[i]
                val packageName = resolveInfo.activityInfo.packageName
                this@AppLockActivity.packageName
                // This app's own entry is skipped so it does not become a row. The index still
                // advances, so the header position stays the same.
                if (resolveInfo.activityInfo.packageName != this@AppLockActivity.packageName) {
                    val appItem = AppItem()
                    appItem.icon = resolveInfo.activityInfo.loadIcon(getPackageManager())
                    appItem.label =
                        resolveInfo.activityInfo.loadLabel(getPackageManager()).toString()
                    appItem.packageName = resolveInfo.activityInfo.packageName
                    // Every row gets this same description text, whatever the app is.
                    appItem.description = "System application"
                    listItems.add(appItem)
                }
                i++
            }


            // Same parsing as in onResume, with a null result replaced by an empty list.
            var stringLockList = prefs?.getString("lock_list", "")
            val converter = Gson()
            var type = StringListTypeToken().type
            var hashSet = converter.fromJson<ArrayList<String>>(stringLockList, type)
            if (hashSet == null) {
                hashSet = ArrayList()
            }

            recyclerView?.layoutManager = LinearLayoutManager(this@AppLockActivity)
            // Replaces the adapter built in onCreate, and from then on onResume updates this one.
            adapter = AppListAdapter(
                this@AppLockActivity,
                listItems,
                hashSet
            )
            recyclerView?.adapter = adapter
            // Below Android M, the permission check and the dialog are skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // z becomes true only when overlay permission is granted and the usage-stats op
                // check returns 0. An exception leaves it false.
                var z = false
                // Usage access is only checked once the overlay permission is granted
                if (Settings.canDrawOverlays(this@AppLockActivity.applicationContext)) {
                    try {
                        val packageManager = packageManager
                        val n = packageManager.getApplicationInfo(packageName, 0)
                        val systemService = this@AppLockActivity.getSystemService("appops")
                        val appOpsManager = systemService as AppOpsManager
                        appOpsManager.checkOpNoThrow(
                            "android:get_usage_stats",
                            n.uid,
                            n.packageName
                        )
                        if (appOpsManager.checkOpNoThrow(
                                "android:get_usage_stats",
                                n.uid,
                                n.packageName
                            ) == 0
                        ) {
                            z = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The dialog is shown when either the overlay permission or the usage-stats op
                // check fails.
                if (!z) {
                    val appLockPermissionDialog = AppLockPermissionDialog()
                    val supportFragmentManager = supportFragmentManager
                    appLockPermissionDialog.show(supportFragmentManager, "")
                }
            }
            progressBar?.visibility = View.GONE
        }
    }

    fun loadNativeBanner(
        context: Activity,
        adContainer: RelativeLayout?
    ) {
        // Clears any earlier banner, so a repeated call starts from an empty container.
        adContainer?.removeAllViews()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        adContainer?.layoutParams = params
        // A native ad stored earlier in the shared InterstitialAdManager.secondAdItem is shown
        // without a new request.
        if (InterstitialAdManager.secondAdItem != null) {
            var inflate =  LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
            var adView: UnifiedNativeAdView? = null
            adView =  inflate.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateNativeAdView(InterstitialAdManager.secondAdItem, adView)
            adContainer?.removeAllViews()
            adContainer?.addView(inflate)
        } else {
            // Requests a native ad using the unit id read from
            // InterstitialAdManager.appOpenAdUnitId.
            val adUnitId = InterstitialAdManager.appOpenAdUnitId
            var adLoader: AdLoader? = null
            val builder = AdLoader.Builder(context, adUnitId)
            try {
                val nativeAdLoadedListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                        // Caching the loaded ad lets the next call, such as the one on the next
                        // resume, show it without loading again.
                        InterstitialAdManager.secondAdItem = unifiedNativeAd
                        val inflate = LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
                        populateNativeAdView(InterstitialAdManager.secondAdItem, inflate.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView)
                        adContainer?.removeAllViews()
                        adContainer?.addView(inflate)
                    }
                }
                builder.forUnifiedNativeAd(nativeAdLoadedListener)
            }
            catch (e: RemoteException) {
            }


            try {
                val bannerAdListener = object : AdListener() {
                    override fun onAdFailedToLoad(errorCode: LoadAdError) {
                        // Clearing the cache makes the next call request a fresh ad.
                        InterstitialAdManager.secondAdItem = null
                        adContainer?.removeAllViews()
                        var size = 0
                        val sysscl: DisplayMetrics =
                            ViewUtils.getDisplayMetrics(this@AppLockActivity.windowManager.defaultDisplay)
                        // Width is about 97% of the screen and height is a quarter of it. For a
                        // 1080-pixel width that gives 1080 / 1.03 = 1048.5, truncated to 1048, and
                        // 1080 / 4 = 270.
                        size = (sysscl.widthPixels / 1.03).toInt()
                        val params =
                            LinearLayout.LayoutParams(
                                size, (sysscl.widthPixels / 4)
                            )
                        params.gravity = Gravity.CENTER
                        adContainer?.layoutParams = params
                        if (InterstitialAdManager.adDisplayListeners != null) {
                            if ((InterstitialAdManager.adDisplayListeners?.size?: 0) > 0) {
                                val max: Int = InterstitialAdManager.adDisplayListeners?.size?:0
                                val num = Random()
                                // nextInt(max) returns 0 to max-1, so with 3 listeners the index
                                // is 0, 1 or 2. The same index is passed to the click listener.
                                val index = num.nextInt(max)
                                val adFollowW = ImageView(this@AppLockActivity)
                                // The image is only loaded while the activity is alive. The empty
                                // ImageView and the click listener are added either way.
                                if (!this@AppLockActivity.isDestroyed) {
                                    ViewUtils.loadImage(InterstitialAdManager.adDisplayListeners?.get(index)!!, Glide.with(this@AppLockActivity), adFollowW)
                                }
                                adContainer?.addView(adFollowW)
                                adContainer?.setOnClickListener(RandomAdClickListener(this@AppLockActivity, index))
                            } else {
                                // An empty listener list passes 0 to BannerClickListener, while a
                                // null list below passes 1.
                                adContainer?.setBackgroundResource(R.drawable.tiktik_bannr)
                                adContainer?.setOnClickListener(BannerClickListener(0, this@AppLockActivity))
                            }
                        } else {
                            adContainer?.setBackgroundResource(R.drawable.tiktik_bannr)
                            adContainer?.setOnClickListener(BannerClickListener(1, this@AppLockActivity))
                        }
                    }

                    override fun onAdClosed() {
                        InterstitialAdManager.secondAdItem = null
                        adContainer?.removeAllViews()
                        // Requests a replacement into the same container. With the cache cleared,
                        // this call takes the loading path again.
                        loadNativeBanner(context, adContainer)
                    }
                }


                builder.withAdListener(bannerAdListener)

            } catch ( e : RemoteException) {

            }

            try {
                // If building fails, adLoader stays null and no request is made.
                adLoader = builder.build()
            } catch (e: RemoteException) {
            }
            adLoader?.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onBackPressed() {
        // Back navigation is handed to InterstitialAdManager instead of the default handling,
        // which is never called here.
        InterstitialAdManager.showInterstitialAndFinish(false,this)
    }

    /**
     * Any failure to start the viewer is ignored, and the banner is reloaded afterwards in either
     * case.
     */
    fun openLink(link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        } catch (e: Exception) {
        }
        loadNativeBanner(this, adContainer)
    }

}
