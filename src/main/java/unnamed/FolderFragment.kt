package unnamed

import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.BucketBean

/**
 * FOLDER tab of the video player section: the device's video buckets from MediaStore, newest
 * first, each with its newest video as cover and its video count. Native ads are spliced into the
 * list by ListUpdateListener / AdListenerImpl; a tap on a folder opens SubVideoActivity through
 * BucketItemClickListener.
 */
class FolderFragment : Fragment() {
    /** The shown list: BucketBean rows with ads spliced in. */
    @JvmField var items: ArrayList<Any>? = ArrayList()
    @JvmField var selectedBucketId: String? = null
    /** The folder adapter. */
    @JvmField var listCallback: MediaListCallback? = null
    /** The native-ad loader. */
    @JvmField var adLoader: AdLoader? = null
    var recyclerView: RecyclerView? = null
    var noVideoLayout: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_folder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.view_folder)
        noVideoLayout = view.findViewById(R.id.lin_noVideo)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // The query runs off the main thread, and the list appears in showBuckets when it returns.
        BucketLoadTask().execute()
    }

    /** Replaces the list under all three names and shows it. */
    fun showBuckets(list: ArrayList<Any>) {
        items = list
        val adapter = MediaListCallback(requireActivity(), list, BucketItemClickListener(this))
        listCallback = adapter
        recyclerView?.adapter = adapter
        // An empty result shows the no-video layout in place of the list.
        noVideoLayout?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        recyclerView?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // Ads are requested only when there are folders to splice them into.
        if (list.isNotEmpty()) {
            loadAds()
        }
    }

    /** Requests native ads; ListUpdateListener adds each loaded ad, AdListenerImpl splices cached ads on failure. */
    private fun loadAds() {
        val loader = AdLoader.Builder(requireActivity(), InterstitialAdManager.appOpenAdUnitId)
            .forUnifiedNativeAd(ListUpdateListener(this))
            .withAdListener(AdListenerImpl(this))
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
        adLoader = loader
        // Asks for up to 3 native ads in one request; each loaded ad reaches ListUpdateListener.
        loader.loadAds(AdRequest.Builder().build(), 3)
    }

    /** Groups MediaStore videos by bucket off the main thread. */
    inner class BucketLoadTask : AsyncTask<Void?, Void?, ArrayList<Any>>() {
        override fun doInBackground(vararg params: Void?): ArrayList<Any> {
            // LinkedHashMap keeps buckets in the order first met. With the DESC sort, that puts
            // the bucket with the newest video first.
            val found = LinkedHashMap<String, BucketBean>()
            val projection = arrayOf(
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA
            )
            // activity is null once the fragment is detached; the query is then skipped and an
            // empty list is returned.
            val cursor = activity?.contentResolver?.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media.DATE_TAKEN + " DESC"
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Rows without a bucket id are left out of every bucket.
                    val id = cursor.getString(0) ?: continue
                    var bucket = found[id]
                    if (bucket == null) {
                        bucket = BucketBean()
                        bucket.id = id
                        bucket.name = cursor.getString(1)
                        bucket.coverPath = cursor.getString(2)
                        found[id] = bucket
                    }
                    // Counts every row, including the one that created the bucket, so a bucket
                    // with 3 videos shows 3.
                    bucket.count++
                }
                cursor.close()
            }
            return ArrayList<Any>(found.values)
        }

        override fun onPostExecute(result: ArrayList<Any>) {
            // The task can finish after the fragment is removed. requireActivity in showBuckets
            // would then throw, so the result is dropped.
            if (isAdded) {
                showBuckets(result)
            }
        }
    }
}
