/*
 * Builds one song list from the "playlistGet" intent extra. The list is one of: songs added to the
 * device within a chosen time window, recently played songs, the most played tracks, or
 * favourites. onCreate does all the loading, turns each source's rows into Song objects, and
 * either hands them to a SongAdapter or shows the empty-state layout. The history, play-count and
 * favourites stores keep only song ids, so each of those branches turns the ids into one
 * MediaStore query with an "_id IN (...)" selection and wraps the result in SongIdCursor together
 * with the ids in their stored order. onResume refreshes the list and loads a native banner ad
 * into the ad container, falling back to a house banner when the ad fails; openLink reloads that
 * banner as well.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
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

import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Random

import unnamed.RandomAdClickListener
import unnamed.AppConfig
import unnamed.BannerClickListener
import unnamed.BaseActivity2
import unnamed.DateCalculator
import unnamed.FavoritesDb
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref.IntRef
import unnamed.InterstitialAdManager
import unnamed.MediaStoreQueries
import unnamed.PlayCountDatabase
import unnamed.MusicPreferenceStore
import unnamed.RecentHistory
import unnamed.SongAdapter
import unnamed.SongIdCursor
import unnamed.ViewUtils
import android.text.TextUtils

class PlayListDetailActivity : BaseActivity2() {
    /**
     * Created empty in onCreate and filled by whichever playlist branch runs; this same list
     * object is then passed to SongAdapter.
     */
    private var songs: ArrayList<Any>? = null
    /**
     * Stays null when the playlist is empty, so onResume checks it before notifying.
     */
    private var adapter: SongAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var noDataLayout: LinearLayout
    /**
     * Looked up in onResume, not onCreate, so it is null until the first resume; while it is null,
     * the container calls in loadBannerAd are skipped by their safe calls.
     */
    private var adContainer: RelativeLayout? = null
    private lateinit var miniPlayerLayout: FrameLayout
    private lateinit var headerText: TextView

    override fun refreshMiniPlayer() {
        super.refreshMiniPlayer()
        // The mini player is shown only when there is a current config with a song path that
        // is not empty; otherwise it is removed from the
        // layout.
        if (AppConfig.getCurrentSong() != null && AppConfig.getCurrentSong().path != null && !TextUtils.equals(
                AppConfig.getCurrentSong().path,
                ""
            )
        ) {
            miniPlayerLayout.visibility = View.VISIBLE
        } else {
            miniPlayerLayout.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_details)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it on
        // non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        songs = ArrayList()
        recyclerView = findViewById(R.id.recyclerView)
        noDataLayout = findViewById(R.id.relative_no_data)
        headerText = findViewById(R.id.txt_views_header)
        miniPlayerLayout = findViewById(R.id.frame_layout_Mini_player)
        // Each new instance replaces the companion reference, so it points to the most recently
        // created screen.
        instance = this
        // Values other than the three named ones, including a missing extra (null), fall through
        // to the favourites branch.
        val playlist = intent.getStringExtra("playlistGet")

        if (playlist == "lastAdded") {

            var songs1: MutableList<Song> = ArrayList()

            // An unset or unrecognised interval falls to the else branch, which uses the same
            // window as "this_month".
            val interval = MusicPreferenceStore.getInstance(this).preferences.getString("last_added_interval", "")
            val dateCalculator = DateCalculator()
            // Length of the chosen "last added" window in milliseconds
            val elapsed: Long = when (interval) {
                "past_seven_days" -> dateCalculator.elapsedToday() + 7 * 86400000L
                "past_three_months" -> {
                    // Starts from elapsedMonth and adds the full lengths of the three preceding
                    // months, each taken as getActualMaximum(DAY_OF_MONTH) days of 86,400,000 ms.
                    // In June, for example, May (31), April (30) and March (31) add 92 days.
                    var total = dateCalculator.elapsedMonth()
                    var month = dateCalculator.calendar.get(Calendar.MONTH)
                    dateCalculator.calendar.get(Calendar.YEAR)
                    for (i in 0 until 3) {
                        month--
                        if (month < 0) {
                            // Wraps from January back to December (month 11), so the month passed
                            // to GregorianCalendar stays within 0..11.
                            month = 11
                        }
                        val year = dateCalculator.calendar.get(Calendar.YEAR)
                        total += GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH) * 86400000L
                    }
                    total
                }
                "this_week" -> {
                    var total = dateCalculator.elapsedToday()
                    // The day count is DAY_OF_WEEK minus 1 minus firstDayOfWeek. With DAY_OF_WEEK
                    // 5 and firstDayOfWeek 1 it gives 3, adding 259,200,000 ms; a result of zero
                    // or below adds nothing.
                    val days = dateCalculator.calendar.get(Calendar.DAY_OF_WEEK) - 1 - dateCalculator.calendar.firstDayOfWeek
                    if (days > 0) {
                        total += days * 86400000L
                    }
                    total
                }
                "this_year" -> {
                    var total = dateCalculator.elapsedMonth()
                    var month = dateCalculator.calendar.get(Calendar.MONTH) - 1
                    dateCalculator.calendar.get(Calendar.YEAR)
                    // The loop runs down to month 0, so with month starting at the previous month
                    // it adds whole months down to January. In April, for example, it adds March,
                    // February and January on top of the elapsed part of April.
                    while (month >= 0) {
                        val year = dateCalculator.calendar.get(Calendar.YEAR)
                        total += GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH) * 86400000L
                        month--
                    }
                    total
                }
                "this_month" -> dateCalculator.elapsedMonth()
                "today" -> dateCalculator.elapsedToday()
                else -> dateCalculator.elapsedMonth()
            }
            // MediaStore DATE_ADDED is stored in seconds since the epoch, so the millisecond
            // cutoff is divided by 1000. A one-day window of 86,400,000 ms moves the cutoff back
            // by 86,400 s.
            val cutoff = (System.currentTimeMillis() - elapsed) / 1000
            // The selection keeps only songs added strictly after the cutoff, and the DATE_ADDED
            // DESC order lists the newest first.
            val cursor = MediaStoreQueries.instance.queryMedia(
                this,
                MediaStore.Audio.Media.DATE_ADDED + ">?",
                arrayOf(cutoff.toString()),
                MediaStore.Audio.Media.DATE_ADDED + " DESC"
            )
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {

                        // Columns are read by fixed position 0 to 10, so they must match the
                        // column order the media query returns; the other three branches read the
                        // same layout.
                        val songId = cursor.getLong(0)
                        val title = cursor.getString(1)
                        val trackNumber = cursor.getInt(2)
                        val year = cursor.getInt(3)
                        val duration = cursor.getLong(4)
                        val filePath = cursor.getString(5)
                        val dateAdded = cursor.getLong(6)
                        val albumId = cursor.getLong(7)
                        val albumName = cursor.getString(8)
                        val artistId = cursor.getLong(9)
                        val artistName = cursor.getString(10)

                        songs1.add(
                            Song(
                                songId,
                                title,
                                trackNumber,
                                year,
                                duration,
                                filePath,
                                dateAdded,
                                albumId,
                                albumName,
                                artistId,
                                artistName
                            )
                        )
                    } while (cursor.moveToNext())
                }
            }
            // A null cursor skips the loop and leaves the list empty, which later shows the
            // no-data layout.
            cursor?.close()
            songs?.addAll(songs1)
            headerText.text = "Last added music"
        } else if (playlist == "recentplay") {

            var songs1: MutableList<Song> = ArrayList()
            // History rows hold only song_id and are sorted by time_played descending, so the most
            // recently played song comes first.
            val db: SQLiteDatabase = RecentHistory.getInstance(this).readableDatabase
            val cursor = db.query(
                "recent_history",
                arrayOf("song_id"),
                null,
                null,
                null,
                null,
                "time_played DESC"
            )
            // Stays null when the history is empty or the media query returns null; both cases end
            // with the empty layout.
            var mCursor: SongIdCursor? = null
            try {
                val songIdIdx = cursor.getColumnIndex("song_id")
                if (cursor.moveToFirst()) {
                    val idBuilder = StringBuilder()
                    idBuilder.append(MediaStore.Audio.Media._ID)
                    idBuilder.append(" IN (")
                    // The array is sized to the row count and filled by cursor position, so it
                    // keeps the history order. Rows 12, 7, 30 give the selection "_id IN
                    // (12,7,30)" and songids [12, 7, 30].
                    val songids = LongArray(cursor.count)
                    idBuilder.append(cursor.getLong(songIdIdx).also {
                        songids[cursor.position] = it
                    })
                    while (cursor.moveToNext()) {
                        idBuilder.append(",").append(cursor.getLong(songIdIdx).also {
                            songids[cursor.position] = it
                        })
                    }

                    idBuilder.append(")")

                    val cursors = MediaStoreQueries.instance.queryMedia(
                        this,
                        idBuilder.toString(),
                        null
                    )
                    // SongIdCursor receives the media rows, the ordered id array and the name of
                    // the id column to match them on.
                    mCursor = if (cursors != null) SongIdCursor(cursors, songids, "_id") else null
                }
            } finally {
                // The finally block closes the history cursor even if building the query throws;
                // the media cursor stays open inside mCursor until after the rows are read.
                cursor.close()
            }
            // For every id in mCursor.ids, the matching history entry is removed through
            // RecentHistory.remove; this happens before the media rows are read into Song objects.
            if (mCursor != null && mCursor.ids != null && mCursor.ids.size > 0) {
                for (i in mCursor.ids) {
                    RecentHistory.getInstance(this).remove(i.toLong())
                }
            }
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    val songId = mCursor.getLong(0)
                    val title = mCursor.getString(1)
                    val trackNumber = mCursor.getInt(2)
                    val year = mCursor.getInt(3)
                    val duration = mCursor.getLong(4)
                    val filePath = mCursor.getString(5)
                    val dateAdded = mCursor.getLong(6)
                    val albumId = mCursor.getLong(7)
                    val albumName = mCursor.getString(8)
                    val artistId = mCursor.getLong(9)
                    val artistName = mCursor.getString(10)

                    songs1.add(
                        Song(
                            songId,
                            title,
                            trackNumber,
                            year,
                            duration,
                            filePath,
                            dateAdded,
                            albumId,
                            albumName,
                            artistId,
                            artistName
                        )
                    )
                } while (mCursor.moveToNext())
            }
            mCursor?.close()

            headerText.text = "Recently played music"
            songs?.addAll(songs1)
        } else if (playlist == "toptracker") {
            var songs1: MutableList<Song> = ArrayList()
            val songPlayCountHelper = PlayCountDatabase.getInstance(this)
            // One-time cleanup: drop entries older than a year and refresh the remaining scores
            synchronized(songPlayCountHelper) {
                if (!songPlayCountHelper.cleanupDone) {
                    val writableDb = songPlayCountHelper.writableDatabase
                    // The delete and the score updates share one transaction, committed by
                    // setTransactionSuccessful just before endTransaction.
                    writableDb.beginTransaction()
                    writableDb.delete(
                        "song_play_count",
                        "week_index < " + (songPlayCountHelper.currentWeekIndex - 52 + 1),
                        null
                    )
                    val cleanupCursor = writableDb.query(
                        "song_play_count",
                        arrayOf("song_id"),
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    if (cleanupCursor != null && cleanupCursor.moveToFirst()) {
                        do {
                            // Called for each remaining song id with the open writable database,
                            // so every update runs inside the same transaction as the delete.
                            songPlayCountHelper.updateSongScore(writableDb, cleanupCursor.getLong(0), false)
                        } while (cleanupCursor.moveToNext())
                        cleanupCursor.close()
                    }
                    // The flag lives on the shared helper instance, so later visits skip the
                    // cleanup; the synchronized block keeps two threads from running it at once.
                    songPlayCountHelper.cleanupDone = true
                    writableDb.setTransactionSuccessful()
                    writableDb.endTransaction()
                }
            }
            val db: SQLiteDatabase = songPlayCountHelper.readableDatabase
            // At most 100 rows are read, highest play_count_score first; the limit is passed as
            // the string "100".
            val cursor = db.query(
                "song_play_count",
                arrayOf("song_id"),
                null,
                null,
                null,
                null,
                "play_count_score DESC",
                100.toString()
            )
            var mCursor: SongIdCursor? = null
            try {
                val songIdIdx = cursor.getColumnIndex("song_id")
                if (cursor.moveToFirst()) {
                    val idBuilder = StringBuilder()
                    idBuilder.append(MediaStore.Audio.Media._ID)
                    idBuilder.append(" IN (")
                    // Same id collection as the history branch, so SongIdCursor gets the ids in
                    // descending score order.
                    val songids = LongArray(cursor.count)
                    idBuilder.append(cursor.getLong(songIdIdx).also {
                        songids[cursor.position] = it
                    })
                    while (cursor.moveToNext()) {
                        idBuilder.append(",").append(cursor.getLong(songIdIdx).also {
                            songids[cursor.position] = it
                        })
                    }
                    idBuilder.append(")")
                    val cursors = MediaStoreQueries.instance.queryMedia(
                        this,
                        idBuilder.toString(), null
                    )
                    mCursor = if (cursors != null) SongIdCursor(cursors, songids, "_id") else null
                }
            } finally {
                cursor.close()
            }
            // Each listed id is deleted from the play-count store through deleteSong, which
            // receives the id as a string; the helper and the writable database are fetched again
            // on every pass.
            if (mCursor != null && mCursor.ids != null && mCursor.ids.size > 0) {
                for (i in mCursor.ids) {
                    val songPlayCountHelper = PlayCountDatabase.getInstance(this)
                    val db = songPlayCountHelper.writableDatabase
                    songPlayCountHelper.deleteSong(db, i.toString())
                }
            }
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    val songId = mCursor.getLong(0)
                    val title = mCursor.getString(1)
                    val trackNumber = mCursor.getInt(2)
                    val year = mCursor.getInt(3)
                    val duration = mCursor.getLong(4)
                    val filePath = mCursor.getString(5)
                    val dateAdded = mCursor.getLong(6)
                    val albumId = mCursor.getLong(7)
                    val albumName = mCursor.getString(8)
                    val artistId = mCursor.getLong(9)
                    val artistName = mCursor.getString(10)

                    songs1.add(
                        Song(
                            songId,
                            title,
                            trackNumber,
                            year,
                            duration,
                            filePath,
                            dateAdded,
                            albumId,
                            albumName,
                            artistId,
                            artistName
                        )
                    )
                } while (mCursor.moveToNext())
            }
            mCursor?.close()
            headerText.text = "My top tracks music"

            songs?.addAll(songs1)

        } else {
            val res = FavoritesDb.getInstance(this)
            // Favourites come from getFavoriteCursor and are read through its song_id column, then
            // resolved against MediaStore like the other id-based branches.
            val c: Cursor = res.getFavoriteCursor()
            var mCursor: SongIdCursor? = null
            try {
                val songIdIdx: Int = c.getColumnIndex("song_id")
                if (c.moveToFirst()) {
                    val idBuilder = StringBuilder()
                    idBuilder.append(MediaStore.Audio.Media._ID)
                    idBuilder.append(" IN (")
                    val songids = LongArray(c.count)
                    idBuilder.append(c.getLong(songIdIdx).also {
                        songids[c.position] = it
                    })
                    while (c.moveToNext()) {
                        idBuilder.append(",").append(c.getLong(songIdIdx).also {
                            songids[c.position] = it
                        })
                    }
                    idBuilder.append(")")
                    val cursor = MediaStoreQueries.instance.queryMedia(
                          this,
                        idBuilder.toString(),
                        null
                    )
                    mCursor = if (cursor != null) SongIdCursor(cursor, songids, "_id") else null
                }
            } finally {
                c.close()
            }
            // Every id in mCursor.ids is removed from favourites through removeFavorite before the
            // rows are turned into songs.
            if (mCursor != null && mCursor.ids != null && mCursor.ids.size > 0) {
                for (i in mCursor.ids) {
                    FavoritesDb.getInstance(this).removeFavorite(i.toLong())
                }
            }
            var songs1: MutableList<Song> = ArrayList()
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    val songId = mCursor.getLong(0)
                    val title = mCursor.getString(1)
                    val trackNumber = mCursor.getInt(2)
                    val year = mCursor.getInt(3)
                    val duration = mCursor.getLong(4)
                    val filePath = mCursor.getString(5)
                    val dateAdded = mCursor.getLong(6)
                    val albumId = mCursor.getLong(7)
                    val albumName = mCursor.getString(8)
                    val artistId = mCursor.getLong(9)
                    val artistName = mCursor.getString(10)

                    songs1.add(
                        Song(
                            songId,
                            title,
                            trackNumber,
                            year,
                            duration,
                            filePath,
                            dateAdded,
                            albumId,
                            albumName,
                            artistId,
                            artistName
                        )
                    )
                } while (mCursor.moveToNext())
            }
            mCursor?.close()
            headerText.text = "Favourite music"

            songs?.addAll(songs1)

        }
        if (songs == null) {
            songs = ArrayList()
        }
        // The adapter and the vertical LinearLayoutManager are set up only for a non-empty list;
        // otherwise the list view is hidden and the no-data layout is shown.
        if (songs != null && songs!!.size > 0) {
            recyclerView.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
            adapter = SongAdapter(this, songs!!)
            recyclerView.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false
            )
            recyclerView.adapter = adapter
        } else {
            recyclerView.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
            // With nothing to show, the mini player is hidden as well as the list, whatever
            // refreshMiniPlayer decided earlier.
            miniPlayerLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on each resume, so rows reflect any state that changed while the
        // screen was in the background; this is skipped when the list was empty.
        if (adapter != null) {
            this.adapter!!.notifyDataSetChanged()
        }
        // The container is looked up again and the banner reloaded on every resume, not only the
        // first.
        adContainer = findViewById(R.id.relative_view_ads)
        loadBannerAd(this, adContainer)


    }

    /**
     * Resets the container to fill its parent, centred, then either shows the native ad cached in
     * InterstitialAdManager.secondAdItem or requests a new one. Both success paths clear the
     * container before adding, so it never holds two ad views.
     */
    fun loadBannerAd(context: Activity, container: RelativeLayout?) {
        container?.removeAllViews()
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        container?.layoutParams = layoutParams
        // Only when no ad is cached is an AdLoader built; a cached ad goes straight to the else
        // branch without a new request.
        if (InterstitialAdManager.secondAdItem == null) {
            val adUnitId = InterstitialAdManager.appOpenAdUnitId
            val builder: AdLoader.Builder = AdLoader.Builder(
                context,
                adUnitId
            )
            val nativeAdListener = UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { unifiedNativeAd ->
                InterstitialAdManager.secondAdItem = unifiedNativeAd
                val adView: View = LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
                val adView1: UnifiedNativeAdView = adView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                populateAdView(InterstitialAdManager.secondAdItem, adView1)
                container?.removeAllViews()
                container?.addView(adView)
            }
            try {
                builder.forUnifiedNativeAd(nativeAdListener)
            } catch (ignored: RemoteException) {
            }
            val adListener = object : AdListener() {
                override fun onAdClosed() {
                    // When the ad is closed, the cache is cleared and this method calls itself
                    // again, so a fresh ad is requested for the same container.
                    InterstitialAdManager.secondAdItem = null
                    container?.removeAllViews()
                    loadBannerAd(context, container)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    InterstitialAdManager.secondAdItem = null
                    container?.removeAllViews()
                    // On failure the cache is cleared and the container is resized for a house
                    // banner.
                    val displaymetrics: DisplayMetrics = ViewUtils.getDisplayMetrics(windowManager.defaultDisplay)
                    val i: Int = displaymetrics.widthPixels
                    val width = i.toDouble()
                    val newDivider: Double = width / 1.03
                    // Width / 1.03 by width / 4: a 1080 px wide display gives 1048 by 270 px.
                    val params = LinearLayout.LayoutParams(newDivider.toInt(), i / 4)
                    params.gravity = Gravity.CENTER
                    container?.layoutParams = params
                    if (InterstitialAdManager.adDisplayListeners != null) {
                        if (InterstitialAdManager.adDisplayListeners!!.size > 0) {
                            // pick a random banner to show
                            val random: Random = Random()
                            // The IntRef carries the chosen index, so RandomAdClickListener acts
                            // on the same entry whose image is shown.
                            val intHolder: IntRef = IntRef()
                            intHolder.element = random.nextInt(InterstitialAdManager.adDisplayListeners!!.size)
                            val imageAd = ImageView(this@PlayListDetailActivity)
                            // The failure callback can arrive after the activity is destroyed; the
                            // Glide load is skipped then, but the empty ImageView is still added
                            // to the container.
                            if (!isDestroyed()) {
                                ViewUtils.loadImage(
                                    InterstitialAdManager.adDisplayListeners!!.get(intHolder.element),
                                    Glide.with(this@PlayListDetailActivity),
                                    imageAd
                                )
                            }
                            container?.addView(imageAd)
                            container?.setOnClickListener(RandomAdClickListener(this@PlayListDetailActivity, intHolder))
                        } else {
                            // An empty list shows the static drawable with BannerClickListener(0),
                            // while a null list uses the same drawable with
                            // BannerClickListener(1).
                            container?.setBackgroundResource(R.drawable.tiktik_bannr)
                            container?.setOnClickListener(BannerClickListener(0, this@PlayListDetailActivity))
                        }
                    } else {
                        container?.setBackgroundResource(R.drawable.tiktik_bannr)
                        container?.setOnClickListener(BannerClickListener(1, this@PlayListDetailActivity))
                    }
                }
            }
            try {
                builder.withAdListener(adListener)
            } catch (ignored: RemoteException) {
            }
            var adLoader: AdLoader? = null
            try {
                adLoader = builder.build()
            } catch (ignored: RemoteException) {
            }
            // If build throws RemoteException, adLoader stays null and no request is sent.
            adLoader?.loadAd(AdRequest.Builder().build())
        } else {
            // On the cached path a fresh layout is inflated each call and bound to the stored ad.
            val adView1: View = LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
            val adView2: UnifiedNativeAdView = adView1.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateAdView(InterstitialAdManager.secondAdItem, adView2)
            container?.removeAllViews()
            container?.addView(adView1)
        }
    }

    /**
     * Any exception from startActivity, such as having no app that can open the URI, is swallowed;
     * in either case the banner is reloaded afterwards into the container found in onResume.
     */
    fun openLink(link: String) {
        try {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link)
            )
            startActivity(browserIntent)
        } catch (ignored: Exception) {
        }
        loadBannerAd(this, adContainer)
    }

    /**
     * Binds the media view, headline, body and call-to-action of the native ad. When ad is null,
     * its safe calls pass null content and texts.
     */
    fun populateAdView(ad: UnifiedNativeAd?, adView: UnifiedNativeAdView) {
        // Set the media view.
        val mediaView = ViewUtils.findViewRequired(
            adView,
            "adView",
            R.id.ad_media,
            "adView.findViewById(R.id.ad_media)"
        ) as MediaView
        adView.setMediaView(mediaView)
        // Media content is set only once getMediaView confirms the media view is registered on the
        // ad view.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(ad?.getMediaContent())
        }
        ViewUtils.bindAdViews(
            mediaView,
            ImageView.ScaleType.CENTER_CROP,
            adView,
            R.id.ad_headline,
            R.id.ad_body
        )
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))

        // Fill headline, body and call-to-action texts.
        (ViewUtils.setCallToActionText(
            ViewUtils.bindBodyText(
                adView.getHeadlineView() as TextView,
                ad?.getHeadline(),
                adView,
                "null cannot be cast to non-null type android.widget.TextView"
            ) as TextView,
            ad?.getBody(),
            adView,
            "null cannot be cast to non-null type android.widget.Button"
        ) as Button).setText(ad?.getCallToAction())

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(ad)
    }

    companion object {
        /**
         * The lint suppression silences the warning about holding an Activity in a static field;
         * the field is assigned in onCreate.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: PlayListDetailActivity? = null
    }
}
