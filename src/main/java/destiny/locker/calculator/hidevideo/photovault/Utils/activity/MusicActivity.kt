/*
 * Lists the device's music files from the media store in a RecyclerView, with a mini-player strip
 * and a native ad slot. onCreate binds the views and, if storage and camera permissions are all
 * granted, starts SongLoadTask. That task queries audio rows on a background thread and passes the
 * resulting Song list to onPostExecute, which fills the list or shows an empty view. onResume asks
 * for missing permissions through Dexter and shows the ad again, while onActivityResult reloads
 * songs once permissions hold. showNativeAd reuses a native ad cached in
 * InterstitialAdManager.secondAdItem or loads a new one, and falls back to a banner image when
 * loading fails.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.karumi.dexter.Dexter

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.Song

import java.util.ArrayList
import java.util.Random

import kotlin.jvm.internal.Ref

import unnamed.AppConfig
import unnamed.BannerClickListener
import unnamed.BaseActivity2
import com.bumptech.glide.Glide
import unnamed.InterstitialAdManager
import unnamed.RandomAdClickListener
import unnamed.SongAdapter
import unnamed.StoragePermissionListener
import unnamed.ViewUtils


/**
 * View fields are nullable and filled by findViewById in onCreate, or in onResume for
 * nativeAdContainer. Later code reads them with !!, so those lookups must run first.
 */
class MusicActivity : BaseActivity2() {

    var toolbar: Toolbar? = null
    var nativeAdContainer: RelativeLayout? = null
    var recyclerView: RecyclerView? = null
    var noDataLayout: LinearLayout? = null
    var progressBar: ProgressBar? = null
    var songAdapter: SongAdapter? = null
    var miniPlayerLayout: FrameLayout? = null


    companion object {
        /**
         * Set to the activity each time onCreate runs, so it refers to the most recently created
         * MusicActivity.
         */
        var instance: MusicActivity? = null
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music)


        // FLAG_SECURE keeps screenshots and screen recordings from capturing this window and
        // blanks its recent-apps thumbnail.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        instance = this
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recycler_views)
        progressBar = findViewById(R.id.progress_bar)
        miniPlayerLayout = findViewById(R.id.frame_layout_Mini_player)
        noDataLayout = findViewById(R.id.linear_data_not_found)

        val currentSongTitle = AppConfig.getCurrentSong().title
        val currentSongPath = AppConfig.getCurrentSong().path

        // Set toolbar navigation click listener
        toolbar!!.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })


        // Load songs if storage permissions are granted
        if (hasStoragePermissions()) {
            // Songs load here only when all three permissions are already granted. Otherwise
            // loading waits for onActivityResult after the request made in onResume.
            SongLoadTask().execute()
        }
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume while any of the three permissions is missing, so the request
        // repeats until all are granted. StoragePermissionListener receives the outcome.
        if (!hasStoragePermissions()) {
            Dexter.withContext(this@MusicActivity)
                .withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ).withListener(StoragePermissionListener(this)).check()
        }
        // The container is looked up on each resume, and the ad is shown again every time the
        // activity comes to the foreground.
        nativeAdContainer = findViewById(R.id.relative_view_ads)
        showNativeAd(this, nativeAdContainer)

    }

    /**
     * Reloads songs for any activity result, whatever the requestCode or resultCode, as long as
     * permissions are granted. Each call starts a new SongLoadTask whose result replaces the
     * adapter.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (hasStoragePermissions()) {
            SongLoadTask().execute()
        }
    }

    override fun onBackPressed() {

        // super.onBackPressed is not called, so leaving the screen depends on
        // InterstitialAdManager.showInterstitialAndFinish, which is given this activity.
        InterstitialAdManager.showInterstitialAndFinish(false, this@MusicActivity)

    }

    fun openLink(link: String) {
        // Any exception from startActivity, such as having no app for the URI, is swallowed. The
        // native ad is refreshed whether or not the link opened.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
        }

        showNativeAd(this, nativeAdContainer)
    }

    public override fun refreshMiniPlayer() {
        super.refreshMiniPlayer()
        // The mini player is hidden when there is no current song or its path is null or empty,
        // and shown otherwise. For example, a current song with path "" leaves it GONE.
        if (AppConfig.getCurrentSong() == null || AppConfig.getCurrentSong().path == null) {
            miniPlayerLayout!!.visibility = View.GONE
        } else if (AppConfig.getCurrentSong().path.isEmpty()
        ) {
            miniPlayerLayout!!.visibility = View.GONE
        } else {
            miniPlayerLayout!!.visibility = View.VISIBLE
        }
    }

    fun hasStoragePermissions(): Boolean {
        // Checks each permission for this package through PackageManager. The result is true only
        // when read storage, write storage and camera are all granted, so a denied camera
        // permission also blocks song loading and triggers the request in onResume.
        val perms = packageManager
        // Read storage
        val readStorage = perms.checkPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            packageName
        )
        // Write storage
        val writeStorage = perms.checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            packageName
        )
        // Camera permission
        val camera =
            perms.checkPermission(Manifest.permission.CAMERA, packageName)
        // Return if all permissions are granted
        return readStorage == PackageManager.PERMISSION_GRANTED &&
                writeStorage == PackageManager.PERMISSION_GRANTED &&
                camera == PackageManager.PERMISSION_GRANTED
    }


    /**
     * The AsyncTask order is onPreExecute on the UI thread (shows the progress bar), then
     * doInBackground off it (queries), then onPostExecute back on the UI thread. Being an inner
     * class gives it the activity's views and contentResolver.
     */
    inner class SongLoadTask : AsyncTask<Void, Void, List<Song>>() {
        /**
         * Keeps only rows flagged as music whose title is not empty. There are no selection
         * arguments, so the clause is used exactly as built.
         */
        val selection: String =
            MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.TITLE + " != ''"
        val projection: Array<String>

        init {
            // The order of this array fixes the column indexes 0 to 10 that doInBackground reads.
            // Reordering or inserting a column means changing those getX calls to match.
            projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.YEAR,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ARTIST
            )
        }

        public override fun doInBackground(vararg voids: Void): List<Song> {
            // Rows are sorted by TITLE_KEY. A SecurityException, for example when storage access
            // has been revoked, yields a null cursor, and the method then returns an empty list.
            val mediaProviderCursor: Cursor? = try {
                this@MusicActivity.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    null,
                    MediaStore.Audio.Media.TITLE_KEY
                )
            } catch (e: SecurityException) {
                null
            }
            val songList = ArrayList<Song>()
            // moveToFirst returns false for a cursor with no rows, so an empty result skips the
            // loop and returns an empty list.
            if (mediaProviderCursor != null && mediaProviderCursor.moveToFirst()) {
                do {
                    // Each index matches the projection: 0 is _ID, 1 is TITLE, 5 is DATA (used as
                    // the file path), 8 is ALBUM and 10 is ARTIST.
                    val id = mediaProviderCursor.getLong(0)
                    val name = mediaProviderCursor.getString(1)
                    val trackNumber = mediaProviderCursor.getInt(2)
                    val year = mediaProviderCursor.getInt(3)
                    val duration = mediaProviderCursor.getLong(4)
                    val path = mediaProviderCursor.getString(5)
                    val dateModified = mediaProviderCursor.getLong(6)
                    val albumId = mediaProviderCursor.getLong(7)
                    val albumName = mediaProviderCursor.getString(8)
                    val artistId = mediaProviderCursor.getLong(9)
                    val artistName = mediaProviderCursor.getString(10)
                    songList.add(
                        Song(
                            id,
                            name,
                            trackNumber,
                            year,
                            duration,
                            path,
                            dateModified,
                            albumId,
                            albumName,
                            artistId,
                            artistName
                        )
                    )
                } while (mediaProviderCursor.moveToNext())
            }
            // The cursor is closed after every row has been copied into a Song. A null cursor
            // skips this step.
            mediaProviderCursor?.close()
            return songList
        }


        public override fun onPostExecute(songs: List<Song>) {
            super.onPostExecute(songs)
            // The progress bar set visible in onPreExecute is hidden for both outcomes.
            progressBar!!.visibility = View.GONE
            if (songs.size > 0) {

                noDataLayout!!.visibility = View.GONE
                // A new adapter and layout manager are built on every load, replacing whatever a
                // previous SongLoadTask installed.
                songAdapter = SongAdapter(this@MusicActivity, songs)
                recyclerView!!.layoutManager = LinearLayoutManager(this@MusicActivity)
                recyclerView!!.adapter = songAdapter
            } else {
                // With zero songs only the no-data layout is shown.
                noDataLayout!!.visibility = View.VISIBLE
            }
        }

        public override fun onPreExecute() {
            super.onPreExecute()
            progressBar!!.visibility = View.VISIBLE
        }
    }

    fun showNativeAd(context: Activity?, nativeAdContainer: RelativeLayout?) {
        // The container is cleared and stretched to fill its parent before any ad content is
        // added.
        nativeAdContainer?.removeAllViews()
        val adParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        adParams.gravity = Gravity.CENTER
        nativeAdContainer?.layoutParams = adParams
        // A non-null secondAdItem is an ad already loaded by an earlier call. It is reused in the
        // else branch instead of requesting a new one.
        if (InterstitialAdManager.secondAdItem == null) {
            val loader =
                AdLoader.Builder(context, InterstitialAdManager.appOpenAdUnitId)
                    .forUnifiedNativeAd { unifiedNativeAd ->
                        InterstitialAdManager.secondAdItem = unifiedNativeAd
                        // On a successful load the ad is cached first, then inflated into the
                        // google_native_banner layout, populated, and swapped into the container.
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.google_native_banner, null)
                        val adView = view.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                        populateAdView(InterstitialAdManager.secondAdItem, adView)
                        nativeAdContainer?.removeAllViews()
                        nativeAdContainer?.addView(view)
                    }
                    .withAdListener(
                        object : AdListener() {
                            // On failure the cache is cleared and the container is resized from
                            // the screen width. For a 1080-pixel screen that is 1080/1.03 = 1048
                            // pixels wide and 1080/3.55 = 304 pixels tall after truncation.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                                InterstitialAdManager.secondAdItem = null
                                nativeAdContainer?.removeAllViews()
                                val activity = this@MusicActivity
                                val widthPixels =
                                    ViewUtils.getDisplayMetrics(activity.windowManager.defaultDisplay).widthPixels
                                val params =
                                    LinearLayout.LayoutParams((widthPixels / 1.03).toInt(), (widthPixels / 3.55).toInt())
                                params.gravity = Gravity.CENTER
                                nativeAdContainer?.layoutParams = params
                                // Three outcomes follow. A non-empty adDisplayListeners list gives
                                // a randomly chosen image. An empty list gives the tiktik_bannr
                                // drawable with BannerClickListener(0). A null list gives the same
                                // drawable with BannerClickListener(1).
                                if (InterstitialAdManager.adDisplayListeners != null) {
                                    if (InterstitialAdManager.adDisplayListeners!!.size > 0) {
                                        val random = Random()
                                        // The chosen index is held in an IntRef and that same
                                        // object is passed to RandomAdClickListener, so the click
                                        // handler gets the index of the image that was loaded.
                                        val index = Ref.IntRef()
                                        index.element = random.nextInt(InterstitialAdManager.adDisplayListeners!!.size)
                                        val bannerAdView = ImageView(activity)
                                        // Glide.with throws for a destroyed activity, so the image
                                        // load is skipped then. The empty ImageView is still added
                                        // to the container.
                                        if (!activity.isDestroyed) {
                                            val requestManager = Glide.with(activity)
                                            ViewUtils.loadImage(
                                                InterstitialAdManager.adDisplayListeners!![index.element]!!,
                                                requestManager,
                                                bannerAdView
                                            )
                                        }
                                        nativeAdContainer?.addView(bannerAdView)
                                        nativeAdContainer?.setOnClickListener(RandomAdClickListener(activity, index))
                                    } else {
                                        nativeAdContainer?.setBackgroundResource(R.drawable.tiktik_bannr)
                                        nativeAdContainer?.setOnClickListener(BannerClickListener(0, activity))
                                    }
                                } else {
                                    nativeAdContainer?.setBackgroundResource(R.drawable.tiktik_bannr)
                                    nativeAdContainer?.setOnClickListener(BannerClickListener(1, activity))
                                }
                            }

                            // When the ad is closed the cache is cleared and showNativeAd calls
                            // itself, which requests a fresh ad because secondAdItem is now null.
                            override fun onAdClosed() {
                                InterstitialAdManager.secondAdItem = null
                                nativeAdContainer?.removeAllViews()
                                showNativeAd(context!!, nativeAdContainer)
                            }
                        })
                    .build()
            loader?.loadAd(AdRequest.Builder().build())
        } else {

            // Inflates a new banner view each time the cached ad is shown, so the same ad object
            // is bound to a new view on every call.
            val view = LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
            val adView = view.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateAdView(InterstitialAdManager.secondAdItem, adView)
            nativeAdContainer?.removeAllViews()
            nativeAdContainer?.addView(view)
        }

    }



    /**
     * Registers the media view and the headline, body and call-to-action views, then fills their
     * text from nativeAd. The casts require headlineView and bodyView to be TextViews and the
     * call-to-action view to be a Button; a missing view or a different type makes the cast throw.
     */
    fun populateAdView(nativeAd: UnifiedNativeAd?, adView: UnifiedNativeAdView) {
        val mediaView: MediaView = adView.findViewById(R.id.ad_media)
        adView.mediaView =  mediaView
        if (adView.mediaView != null) {
            mediaView.setMediaContent(nativeAd?.mediaContent)
        }
        ViewUtils.bindAdViews(mediaView, ImageView.ScaleType.CENTER_CROP, adView, R.id.ad_headline, R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        (adView.headlineView as TextView).text = nativeAd?.headline
        (adView.bodyView as TextView).text = nativeAd?.body
        (adView.callToActionView as Button).text = nativeAd?.callToAction
        // setNativeAd comes last, after every asset view is registered and filled, so the SDK
        // binds the ad to the fully populated view.
        adView.setNativeAd(nativeAd)
    }


}
