/*
 * Shows the user's favorite songs and a native ad slot. loadFavorites reads song ids from
 * FavoritesDb and queries MediaStoreQueries for matching media rows. It wraps the result in
 * SongIdCursor together with the ids, builds Song objects for SongAdapter, and switches between
 * the list and an empty-state layout. onResume refreshes the adapter and fills adsLayout through
 * loadNativeAd. loadNativeAd reuses the ad cached in InterstitialAdManager.secondAdItem, or
 * requests a new one and falls back to the app's own banners if loading fails. Back and clear
 * clicks go through FavoriteActivtyClickListener, which calls back into this activity.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.view.Gravity
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.Song
import java.util.Random
import unnamed.RandomAdClickListener
import unnamed.AppConfig
import unnamed.BaseActivity2
import unnamed.BannerClickListener
import unnamed.FavoritesDb
import unnamed.InterstitialAdManager
import unnamed.SongAdapter
import unnamed.MediaStoreQueries
import unnamed.SongIdCursor
import unnamed.ViewUtils
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref.IntRef

class FavoriteActivty : BaseActivity2() {

    var clearHistoryButton: ImageView? = null
    var adsLayout: RelativeLayout? = null
    var miniPlayerLayout: FrameLayout? = null
    var noHistoryLayout: LinearLayout? = null
    var recyclerView: RecyclerView? = null

    /**
     * Stays null until loadFavorites finds at least one song, which is why onResume uses a safe
     * call on it.
     */
    var adapter: SongAdapter? = null

    override fun onBackPressed() {
        // Super is not called, so the default back behaviour runs only if InterstitialAdManager
        // performs it.
        InterstitialAdManager.showInterstitialAndFinish(false, this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_favorite)
        getWindow().setFlags(8192, 8192)
        // The companion field holds the most recently created activity, and nothing in this file
        // resets it.
        instance = this
        this.recyclerView = findViewById(R.id.recycler_views)
        this.noHistoryLayout = findViewById(R.id.lin_noHistory)
        this.miniPlayerLayout = findViewById(R.id.frame_layout_Mini_player)
        this.clearHistoryButton = findViewById(R.id.img_history_clear)
        // Must run after the four lookups above, because loadFavorites dereferences those views
        // with !!.
        loadFavorites()
        findViewById<ImageView>(R.id.img_back)
            .setOnClickListener(FavoriteActivtyClickListener(0, this))
        // Code 0 means back and code 1 means clear all favorites, as dispatched in
        // FavoriteActivtyClickListener.
        this.clearHistoryButton!!.setOnClickListener(FavoriteActivtyClickListener(1, this))
    }

    override fun onResume() {
        super.onResume()
        adapter?.notifyDataSetChanged()
        // adsLayout is first assigned here, not in onCreate, so openLink sees null before the
        // first onResume.
        adsLayout = findViewById(R.id.relative_view_ads)
        loadNativeAd(this, adsLayout)
    }

    /**
     * The list is rebuilt from scratch on every call, and clearing the favorites calls this again
     * to show the empty state.
     */
    fun loadFavorites() {
        val cursor: Cursor =
            FavoritesDb.getInstance(this).getFavoriteCursor()
        var sortedCursor: SongIdCursor? = null
        try {
            // getColumnIndex returns -1 if the column is absent, and getLong would then fail.
            val columnIndex = cursor.getColumnIndex("song_id")
            // With no favorites this block is skipped, sortedCursor stays null and the empty-state
            // branch runs.
            if (cursor.moveToFirst()) {
                val builder = StringBuilder()
                builder.append("_id")
                builder.append(" IN (")
                // Each id is stored at its cursor position, so the array keeps the favorites table
                // order; for example, rows 12, 5, 40 give [12, 5, 40] and the selection "_id IN
                // (12,5,40)".
                val longArray = LongArray(cursor.getCount())
                val valueOf = java.lang.Long.valueOf(cursor.getLong(columnIndex))
                val longValue = valueOf.toLong()
                builder.append(longValue)
                longArray[cursor.getPosition()] = longValue
                while (cursor.moveToNext()) {
                    builder.append(",")
                    val valueOf2 = java.lang.Long.valueOf(cursor.getLong(columnIndex))
                    val longValue2 = valueOf2.toLong()
                    longArray[cursor.getPosition()] = longValue2
                    builder.append(valueOf2.toString())
                }
                builder.append(")")
                // The ids are written straight into the selection string, so no selection
                // arguments are passed.
                val songCursor = MediaStoreQueries.instance.queryMedia(
                    this,
                    builder.toString(),
                    null
                )
                if (songCursor != null) {
                    // The wrapper receives the media cursor, the favorites' id array and the id
                    // column name, and its ids property is read below.
                    sortedCursor = SongIdCursor(
                        songCursor, longArray, "_id"
                    )
                }
            }
        } finally {
            // The favorites cursor is closed even if building the selection or the media query
            // throws.
            cursor.close()
        }
        // Favorites whose songs no longer exist are removed from the database
        if (sortedCursor != null) {
            val missingIds = sortedCursor.ids
            if (missingIds != null && missingIds.size > 0) {
                for (id in missingIds) {
                    FavoritesDb.getInstance(this).removeFavorite(
                        id.toLong()
                    )
                }
            }
        }
        val arrayList = ArrayList<Song>()
        // Columns are read by position 0 to 10, so their order must match the projection the media
        // query returns and the Song constructor's parameters.
        if (sortedCursor != null && sortedCursor.moveToFirst()) {
            do {
                arrayList.add(
                    Song(
                        sortedCursor.getLong(0),
                        sortedCursor.getString(1),
                        sortedCursor.getInt(2),
                        sortedCursor.getInt(3),
                        sortedCursor.getLong(4),
                        sortedCursor.getString(5),
                        sortedCursor.getLong(6),
                        sortedCursor.getLong(7),
                        sortedCursor.getString(8),
                        sortedCursor.getLong(9),
                        sortedCursor.getString(10)
                    )
                )
            } while (sortedCursor.moveToNext())
        }
        // Closed only after every row has been copied into Song objects.
        sortedCursor?.close()
        if (arrayList.size > 0) {
            clearHistoryButton!!.visibility = View.VISIBLE
            noHistoryLayout!!.visibility = View.GONE
            recyclerView!!.visibility = View.VISIBLE
            adapter = SongAdapter(
                this,
                arrayList
            )
            // A new adapter and layout manager are attached on each non-empty load.
            recyclerView!!.layoutManager = LinearLayoutManager(this, 1, false)
            recyclerView!!.adapter = adapter
            return
        }
        clearHistoryButton!!.visibility = View.GONE
        recyclerView!!.visibility = View.GONE
        noHistoryLayout!!.visibility = View.VISIBLE
        // The empty state also hides the mini player, although a later refreshMiniPlayer call can
        // show it again.
        miniPlayerLayout!!.visibility = View.GONE
    }

    /**
     * The mini player is visible only when a current song exists and its path is non-null and
     * non-empty; every other case hides it.
     */
    override fun refreshMiniPlayer() {
        super.refreshMiniPlayer()

        var str: String? = null
        if (AppConfig.getCurrentSong() == null) {
            miniPlayerLayout!!.visibility = View.GONE
        } else {
            val current = AppConfig.getCurrentSong()
            if (current != null) {
                str = current.path
            }
            if (str != null) {
                val current2 = AppConfig.getCurrentSong()
                if ((current2?.path ?: "").equals("", false)) {
                    miniPlayerLayout!!.visibility = View.GONE
                } else {
                    miniPlayerLayout!!.visibility = View.VISIBLE
                }
            } else {
                miniPlayerLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * Clears the container and reuses the cached ad when there is one; otherwise it builds a
     * loader whose callbacks fill the container later.
     */
    fun loadNativeAd(activity: Activity?, adContainer: RelativeLayout?) {
        adContainer?.removeAllViews()
        // The failure path below replaces these parameters with a fixed banner size.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        adContainer?.layoutParams = layoutParams
        var adLoader: AdLoader? = null
        // secondAdItem is shared through InterstitialAdManager, so an ad loaded on another screen
        // is reused here without a new request.
        if (InterstitialAdManager.secondAdItem == null) {
            val adUnitId = InterstitialAdManager.appOpenAdUnitId
            val loaderDelegate =
                AdLoader.Builder(activity!!, adUnitId)
            val nativeAdListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

                @Override
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                    // Caching the ad makes the next call take the else branch and render it right
                    // away.
                    InterstitialAdManager.secondAdItem = unifiedNativeAd
                    val inflate = LayoutInflater.from(activity).inflate(R.layout.google_native_banner, null)
                    val findViewById =
                        inflate.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                    populateAdView(InterstitialAdManager.secondAdItem, findViewById)
                    adContainer?.removeAllViews()
                    adContainer?.addView(inflate)
                }
            }
            // A RemoteException here is swallowed, and the builder is still used below.
            try {
                loaderDelegate.forUnifiedNativeAd(nativeAdListener)
            } catch (unused2: RemoteException) {
            }
            val adListener: AdListener = object : AdListener() {

                @Override
                override fun onAdClicked() {
                    // A click drops the cached ad and requests a fresh one into the same
                    // container.
                    InterstitialAdManager.secondAdItem = null
                    adContainer?.removeAllViews()
                    loadNativeAd(activity!!, adContainer)
                }

                // Shows one of the app's own banners instead of the failed ad
                @Override
                override fun onAdFailedToLoad(error: LoadAdError?) {
                    InterstitialAdManager.secondAdItem = null
                    adContainer?.removeAllViews()
                    val displayMetrics = windowManager.defaultDisplay
                    val displayMetrics2 = DisplayMetrics()
                    displayMetrics.getMetrics(displayMetrics2)
                    val i = displayMetrics2.widthPixels

                    // The box is about 97% of the screen width and a quarter of it high; for
                    // example, a width of 1080 gives 1048 × 270 pixels.
                    val layoutParams =
                        LinearLayout.LayoutParams((i / 1.03).toInt(), (i / 4.toDouble()).toInt())
                    layoutParams.gravity = 17
                    adContainer?.layoutParams = (layoutParams)
                    // A non-empty list shows a random image, an empty list shows the fixed
                    // drawable with code 0, and a null list shows it with code 1.
                    if (InterstitialAdManager.adDisplayListeners != null) {
                        if (InterstitialAdManager.adDisplayListeners!!.size > 0) {
                            val random = Random()
                            val intRef = IntRef()
                            // The index lies in [0, size) and is kept in an IntRef so the click
                            // listener knows which entry was shown.
                            intRef.element = random
                                .nextInt(InterstitialAdManager.adDisplayListeners!!.size)
                            val imageView = ImageView(this@FavoriteActivty)
                            // Glide is not started on a destroyed activity, but the empty
                            // ImageView is still added.
                            if (!isDestroyed) {
                                val requestManager = Glide.with(this@FavoriteActivty)
                                ViewUtils.loadImage(
                                    InterstitialAdManager.adDisplayListeners!![intRef.element],
                                    requestManager,
                                    imageView
                                )
                            }
                            adContainer?.addView(imageView)
                            adContainer?.setOnClickListener(RandomAdClickListener(this@FavoriteActivty, intRef))
                            return
                        }
                        adContainer?.setBackgroundResource(R.drawable.tiktik_bannr)
                        adContainer?.setOnClickListener(BannerClickListener(0, this@FavoriteActivty))
                        return
                    }
                    adContainer?.setBackgroundResource(R.drawable.tiktik_bannr)
                    adContainer?.setOnClickListener(BannerClickListener(1, this@FavoriteActivty))
                }
            }
            try {
                loaderDelegate.withAdListener(adListener)
            } catch (unused3: RemoteException) {
            }
            try {
                // If build throws, adLoader stays null and the safe call below makes no request.
                adLoader = loaderDelegate.build()
            } catch (unused4: RemoteException) {
            }
            adLoader?.loadAd(AdRequest.Builder().build())
        } else {
            // A cached ad is rendered at once with no network request.
            val inflate = LayoutInflater.from(activity).inflate(R.layout.google_native_banner, null)
            val findViewById = inflate.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateAdView(InterstitialAdManager.secondAdItem, findViewById)
            adContainer?.removeAllViews()
            adContainer?.addView(inflate)
        }
    }

    /**
     * nativeAd may be null, and then the headline, body and button text are set to null.
     */
    fun populateAdView(nativeAd: UnifiedNativeAd?, view: UnifiedNativeAdView) {
        val mediaView: MediaView = view.findViewById(R.id.ad_media)
        view.mediaView = mediaView
        // After the assignment above, mediaView is set, so this branch runs unless the setter
        // leaves it null.
        if (view.mediaView != null) {
            mediaView.setMediaContent(nativeAd?.mediaContent)
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        view.headlineView = (view.findViewById(R.id.ad_headline))
        view.bodyView = (view.findViewById(R.id.ad_body))
        view.callToActionView = (view.findViewById(R.id.ad_call_to_action))
        (view.headlineView as TextView).text = (nativeAd?.headline)
        (view.bodyView as TextView).text = (nativeAd?.body)
        (view.callToActionView as Button).text = (nativeAd?.callToAction)
        // The asset views are registered first so the SDK can bind clicks and tracking to them
        // when the ad is attached.
        view.setNativeAd(nativeAd)
    }

    /**
     * Any failure to start the viewer is ignored, and the ad slot is reloaded whether or not the
     * link opened.
     */
    fun openLink(link: String) {
        try {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(link))
            startActivity(intent)
        } catch (ignored: java.lang.Exception) {
        }
        loadNativeAd(this, adsLayout)
    }

    companion object {
        var instance: FavoriteActivty? = null
    }
}
