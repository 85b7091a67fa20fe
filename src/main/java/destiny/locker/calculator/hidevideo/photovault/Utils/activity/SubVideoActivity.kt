/*
 * Loads the videos of one bucket in a background task, then, on the main thread, stores them in
 * videos and items and lays them out. showVideos builds a new layout manager and a new
 * VideoAdapter on each call. The same call serves both the first display after loading and the
 * header icon's toggle between one and two columns. It also switches to the empty-state layout
 * when the list is empty. formatDuration makes the text shown for each clip, and the loader also
 * uses that text to drop zero-length clips.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import destiny.locker.calculator.hidevideo.photovault.R
import unnamed.BaseActivity
import unnamed.MediaBean
import unnamed.VideoAdapter
import java.util.concurrent.TimeUnit

/**
 * The videos of one MediaStore bucket (extra "Sub_Bucket_Video_Id", titled by "sub_bucket_name"),
 * newest first, in VideoAdapter. albumStyle 0 is a one-column list, 1 a two-column grid; the
 * header icon switches between them and keeps the choice under "albumbId" in the VideoAlbum prefs.
 */
class SubVideoActivity : BaseActivity() {
    @JvmField var albumStyle = 0
    var bucketId: String? = null
    var prefs: SharedPreferences? = null
    var recyclerView: RecyclerView? = null
    var noVideoLayout: LinearLayout? = null
    var viewsImage: ImageView? = null
    var adapter: VideoAdapter? = null
    var videos = ArrayList<MediaBean>()
    var items = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_video)
        bucketId = intent.getStringExtra("Sub_Bucket_Video_Id")
        prefs = getSharedPreferences("VideoAlbum", MODE_PRIVATE)
        // The stored style defaults to 0, the one-column list, when nothing has been saved yet.
        albumStyle = prefs!!.getInt("albumbId", 0)
        findViewById<TextView>(R.id.txt_title)!!.text = intent.getStringExtra("sub_bucket_name")
        findViewById<ImageView>(R.id.img_back)!!.setOnClickListener { onBackPressed() }
        recyclerView = findViewById(R.id.view_video)
        noVideoLayout = findViewById(R.id.lin_noVideo)
        viewsImage = findViewById(R.id.img_views)
        viewsImage?.setOnClickListener {
            // Any stored value other than 1 lays out as the list, and one tap from such a value
            // stores 1.
            albumStyle = if (albumStyle == 1) 0 else 1
            prefs!!.edit().putInt("albumbId", albumStyle).apply()
            // A tap before loading finishes lays out the still-empty lists, so the no-video layout
            // shows until onPostExecute runs.
            showVideos()
        }
        SubVideoLoadTask().execute()
    }

    /** Lays the loaded videos out in the current albumStyle. */
    fun showVideos() {
        viewsImage?.setImageDrawable(
            ContextCompat.getDrawable(this, if (albumStyle == 1) R.drawable.ic_view_small else R.drawable.ic_view_big)
        )
        recyclerView?.layoutManager = GridLayoutManager(this, if (albumStyle == 1) 2 else 1)
        // items and videos hold the same beans; items is a separate list typed as Any.
        adapter = VideoAdapter(this, items, videos, this)
        recyclerView?.adapter = adapter
        noVideoLayout?.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
        recyclerView?.visibility = if (videos.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Formats milliseconds as h:mm:ss, or mm:ss under an hour. */
    fun formatDuration(ms: Long): String {
        // For 3725000 ms this gives 1 h, 2 min and 5 s, shown as "1:02:05". For 65000 ms it gives
        // "01:05". Anything under one second gives "00:00", which the loader leaves out.
        val hours = TimeUnit.MILLISECONDS.toHours(ms)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(ms) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms) % 60
        return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds)
        else String.format("%02d:%02d", minutes, seconds)
    }

    /** Reads the bucket's videos from MediaStore off the main thread. */
    inner class SubVideoLoadTask : AsyncTask<Void?, Void?, ArrayList<MediaBean>>() {
        override fun doInBackground(vararg params: Void?): ArrayList<MediaBean> {
            val list = ArrayList<MediaBean>()
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.DATE_MODIFIED
            )
            // The cursor's column indexes 0 to 8 below follow the projection's order, so a change
            // to the projection must be made there too. A missing bucket extra is queried as an
            // empty string. The sort uses DATE_TAKEN, which need not be in the projection.
            val cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id=?",
                arrayOf(bucketId ?: ""), MediaStore.Video.Media.DATE_TAKEN + " DESC"
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val bean = MediaBean()
                    bean.id = cursor.getLong(0)
                    bean.path = cursor.getString(1)
                    bean.title = cursor.getString(2)
                    bean.bucketName = cursor.getString(3)
                    bean.duration = formatDuration(cursor.getLong(4))
                    bean.size = cursor.getLong(5)
                    bean.width = cursor.getInt(6)
                    bean.height = cursor.getInt(7)
                    bean.dateModified = cursor.getLong(8)
                    // Zero-length clips are left out, as on the VIDEOS tab.
                    if ("00:00" != bean.duration) list.add(bean)
                }
                cursor.close()
            }
            return list
        }

        override fun onPostExecute(result: ArrayList<MediaBean>) {
            // onPostExecute runs on the main thread. Both lists are replaced rather than filled in
            // place, and showVideos then builds a fresh adapter over them.
            videos = result
            items = ArrayList<Any>(result)
            showVideos()
        }
    }
}
