/*
 * Shows the device's videos, optionally from one MediaStore bucket, in a RecyclerView with native
 * ads mixed into the list. onViewCreated reads the "VideoAlbum" preferences, binds the views and
 * starts VideoLoadTask. That task queries MediaStore off the main thread and passes the MediaBean
 * list back through onVideosLoaded. The callback drops zero-duration entries, picks a one- or
 * two-column grid from the stored album setting and builds a MediaAdapter over displayItems. It
 * then either splices ads already held in InterstitialAdManager.adItems into the list or starts an
 * AdLoader request for new ones.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.os.RemoteException
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import destiny.locker.calculator.hidevideo.photovault.R
import java.util.concurrent.TimeUnit

/**
 * The fragment acts as its own VideoLoadListener, so the loading task can hand its results
 * straight back to it.
 */
class NativeAdOwner: Fragment(), VideoLoadListener{
    lateinit var recyclerView: RecyclerView
    var prefs: SharedPreferences? = null
    var prefsEditor: SharedPreferences.Editor? = null
    var noVideoLayout: LinearLayout? = null
    var viewsImage: ImageView? = null
    @JvmField var adapter: MediaAdapter? = null
    var albumId = 0
    var bucketId: String? = null
    var allVideos = ArrayList<MediaBean>()
    var videoList = ArrayList<MediaBean>()
    /**
     * Holds MediaBean entries with ad objects spliced in between, while videoList holds only the
     * videos. The adapter receives both lists.
     */
    @JvmField var displayItems = ArrayList<Any>()
    /**
     * Holds the AdLoader built in onVideosLoaded. It is null until then, and stays null if
     * building threw a RemoteException.
     */
    @JvmField var interstitialAd : AdLoader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }
    override fun onResume() {
        super.onResume()

    }
    /**
     * The lint warning is suppressed because an editor is opened here but never committed in this
     * method.
     */
    @SuppressLint("CommitPrefEdits")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prefs = requireActivity().getSharedPreferences("VideoAlbum", MODE_PRIVATE)
        prefsEditor = prefs?.edit()
        recyclerView = view.findViewById(R.id.view_video)
        val txtHeader = view.findViewById<TextView>(R.id.txt_views_header)
        noVideoLayout = view.findViewById(R.id.lin_noVideo)
        val txtNoVid = view.findViewById<TextView>(R.id.txt_no_video)
        viewsImage = view.findViewById(R.id.img_views)
        viewsImage?.setOnClickListener(ViewsClickListener(this))
        val mActivity = activity!!
        val contentResolver = mActivity.getContentResolver()
        // A fresh load starts every time the view is created, and its results arrive later in
        // onVideosLoaded.
        VideoLoadTask(contentResolver, this).execute()
    }
    /**
     * It is an inner class so that it can read and set the fragment's bucketId.
     */
    inner class VideoLoadTask(
        private val contentResolver: ContentResolver,
        private val listener: VideoLoadListener
    ) :
        AsyncTask<String, Void?, String?>() {
        /**
         * Filled only inside doInBackground and read in onPostExecute. AsyncTask runs
         * onPostExecute after doInBackground has finished.
         */
        private val videos = ArrayList<MediaBean>()
        override fun doInBackground(vararg strings: String?): String? {
            // A null bucketId becomes "-2147483648", the text of Integer.MIN_VALUE. The check
            // below treats that value as "all buckets".
            if (bucketId == null) {
                bucketId = "-" + "2147483648"
            }
            val downloadProjection = arrayOf<String>(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DATE_MODIFIED
            )

            var selection: String? = null
            var selectionArgs: Array<String>? = null
            // Any other bucketId limits the query to rows with that bucket_id, passed as a bound
            // argument. The MIN_VALUE text leaves the query with no selection, so every external
            // video is returned.
            if (!TextUtils.equals(bucketId, Integer.MIN_VALUE.toString())) {
                selection = "bucket_id=?"
                selectionArgs = arrayOf<String>(
                    bucketId!!
                )
            } else {
                selection = null
                selectionArgs = null
            }
            // Rows come newest first by DATE_TAKEN. A null cursor leaves videos empty, so the
            // listener still gets an empty list.
            val cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, downloadProjection, selection,
                selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC"
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val videoBean = MediaBean()
                    videoBean.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                    videoBean.path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                    videoBean.title =
                        ViewUtils.getColumnString(cursor, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA)
                    videoBean.bucketName = ViewUtils.getColumnString(
                        cursor, MediaStore.Video.Media.BUCKET_ID,
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME
                    )
                    val mime_type =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                    val date_added =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))
                    videoBean.dateModified =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))
                    val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                    val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                    // The duration becomes text here. onVideosLoaded later filters on these exact
                    // strings.
                    val min: String = getVideoDuration(duration)
                    videoBean.duration = min
                    videoBean.size = size
                    val width = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH))
                    val height = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT))
                    videoBean.width = width
                    videoBean.height = height
                    videos.add(videoBean)
                }
                cursor.close()
            }
            // The result is not used. The data reaches the fragment through the videos list in
            // onPostExecute.
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // onPostExecute runs on the main thread, so the listener can touch views.
            listener.onVideosLoaded(videos)
        }
    }
    /**
     * Rebuilds the whole list from the loaded videos. The ad step at the end depends on whether
     * the shared ad list already holds items.
     */
    override fun onVideosLoaded(galleryList: ArrayList<MediaBean>) {
        // allVideos is kept even when the fragment has no activity, but no views are updated in
        // that case.
        allVideos = galleryList
        if (activity == null) return
        recyclerView.setItemAnimator(null)
        videoList = ArrayList()
        displayItems = ArrayList()
        // Only durations equal to one of these three strings are dropped. A "0" returned for a
        // negative duration is kept.
        if (galleryList.size > 0) {
            for (i in galleryList.indices) {
                // Zero-length clips are left out of the list
                if ("00:00" != galleryList[i].duration && "00:" != galleryList[i].duration && "00:0" != galleryList[i].duration) {
                    videoList.add(galleryList[i])
                    displayItems.add(galleryList[i])
                }
            }
        } else {
            // No videos were found at all. The same layout is shown again below when filtering
            // leaves videoList empty.
            noVideoLayout!!.setVisibility(View.VISIBLE)
        }
        // The key "albumbId" is read exactly as spelled. A value of 1 selects the two-column grid,
        // and any other value, including the default 0, selects one column.
        albumId = prefs!!.getInt("albumbId", 0)
        if (albumId == 1) {
            val gridLayoutManager = GridLayoutManager(activity, 2)
            // Items of view type 1 take one of the two columns, and every other type spans both.
            // The lookup dereferences adapter, which is assigned below before the layout manager
            // is attached.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter!!.getItemViewType(position) == 1) 1 else 2
                }
            }
            adapter = MediaAdapter(
                activity as BaseActivity,
                displayItems,
                videoList,
                this
            )
            recyclerView.setLayoutManager(gridLayoutManager)
            recyclerView.setAdapter(adapter)
        } else {

            adapter = MediaAdapter(
                activity as BaseActivity,
                displayItems,
                videoList,
                this
            )
            val gridLayoutManager = GridLayoutManager(activity, 1)
            recyclerView.setLayoutManager(gridLayoutManager)
            recyclerView.setAdapter(adapter)
        }
        if (videoList.size > 0) {
            noVideoLayout!!.setVisibility(View.GONE)
            recyclerView.setVisibility(View.VISIBLE)
            var j = -1
            val adsize: Int
            if (activity != null) {
                val baseActivityHost = activity
                // adItems is a shared static list that is created on first use. If it is already
                // populated, ads are inserted right away without a new request.
                if (InterstitialAdManager.adItems == null) {
                    InterstitialAdManager.adItems = ArrayList()
                }
                if (InterstitialAdManager.adItems!!.size > 0) {
                    if (InterstitialAdManager.adItems != null && InterstitialAdManager.adItems!!.size > 0) {
                        adsize = InterstitialAdManager.adItems!!.size
                        // An ad is inserted after every seven list items, cycling through the loaded ads
                        var shuffle = 6
                        // The range is fixed at the original size, so inserted ads do not extend
                        // the loop. Tracing from shuffle 6 gives ads at indices 2, 9, 16 and so
                        // on: the first ad follows two videos and each later one follows six more.
                        // For example, 5 videos get one ad, at index 2.
                        for (i in 0 until displayItems.size) {
                            if (shuffle == 8) {
                                // j walks through the ads and wraps to the first one once it
                                // passes the end. With two ads the order is ad0, ad1, ad0, ad1.
                                j++
                                if (j >= 0 && j < adsize) {
                                    displayItems.add(i, InterstitialAdManager.adItems!![j])
                                    shuffle = 1
                                } else {
                                    displayItems.add(i, InterstitialAdManager.adItems!![0])
                                    shuffle = 1
                                    j = 0
                                }
                            }
                            shuffle++
                        }
                        if (adapter != null) {
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    if (adapter != null) {
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    // No ads are cached yet, so a loader is built here with two listener objects
                    // that receive this fragment. Each builder step catches RemoteException on its
                    // own, so one failing step does not stop the later ones.
                    val admobInterstitialId = InterstitialAdManager.appOpenAdUnitId
                    val adLoader = AdLoader.Builder(baseActivityHost!!, admobInterstitialId)
                    val listener1 = NativeAdLoadListener(this)
                    try {
                        adLoader.forUnifiedNativeAd(listener1)
                    } catch (e: RemoteException) {
                    }
                    val listener2: AdInsertionListener = AdInsertionListener(this)
                    try {
                        adLoader.withAdListener(listener2)
                    } catch (e: RemoteException) {
                    }
                    val options = NativeAdOptions.Builder().build()
                    try {
                        adLoader.withNativeAdOptions(options)
                    } catch (e: RemoteException) {
                    }
                    // If build throws, this stays null and no request is sent.
                    var adLoaderWrapper: AdLoader? = null
                    try {
                        adLoaderWrapper = adLoader.build()
                    } catch (e: RemoteException) {
                    }
                    interstitialAd = adLoaderWrapper
                    if (interstitialAd != null) {
                        val request: AdRequest = AdRequest.Builder().build()
                        // Asks for up to three native ads in a single request.
                        interstitialAd?.loadAds(request, 3)
                    }
                }
            }
        } else {
            // Reached when every loaded entry was filtered out or none was found. The list is
            // hidden and the empty-state layout is shown.
            noVideoLayout!!.setVisibility(View.VISIBLE)
            recyclerView.setVisibility(View.GONE)
        }
    }

    // Formats a duration in milliseconds as h:mm:ss, or mm:ss when under an hour
    fun getVideoDuration(duration: Long): String {
        // A negative duration skips the formatting and returns "0".
        var result = "0"
        if (duration >= 0L) {
            val unit = TimeUnit.MILLISECONDS
            // Whole days are removed first, so hours stay within 0–23. For example, 90,000,000 ms
            // is 25 hours, which leaves 3,600,000 ms and gives hours = 1.
            val days = unit.toDays(duration)
            val withoutDays = duration - TimeUnit.DAYS.toMillis(days)
            val hours = unit.toHours(withoutDays)
            val withoutHours = withoutDays - TimeUnit.HOURS.toMillis(hours)
            val minutes = unit.toMinutes(withoutHours)
            val seconds = ViewUtils.toSecondsDifference(TimeUnit.MINUTES, minutes, withoutHours, unit)
            val limit: Long = 10
            // Values below 10 go through concatCharLong with a '0' prefix. Values of 10 or more
            // leave the text empty and are filled in with the plain number below.
            var hoursText = if (hours < limit) ViewUtils.concatCharLong('0', hours) else ""
            var minutesText = if (minutes < limit) ViewUtils.concatCharLong('0', minutes) else ""
            var secondsText: String
            if (seconds < limit) {
                secondsText = ViewUtils.concatCharLong('0', seconds)
            } else {
                secondsText = ""
            }
            if (hoursText == "") {
                hoursText = hours.toString()
            }
            if (minutesText == "") {
                minutesText = minutes.toString()
            }
            if (secondsText == "") {
                secondsText = seconds.toString()
            }
            // The hour part is shown only when hoursText is neither "00" nor "0". Otherwise the
            // result is just minutes and seconds joined by ':'.
            result = if (hoursText != "00" && hoursText != "0") ViewUtils.concat5(hoursText, ':', minutesText, ':', secondsText) else ViewUtils.concatCharString(minutesText, ':', secondsText)
        }
        return result
    }
}
