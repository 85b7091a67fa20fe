/*
 * Creates one page per MediaItem2: a Glide-loaded preview and, for items whose hidden path ends in
 * .swf, a visible play button. Other items hide the button. Each page's view is added to the
 * ViewPager and returned as its key, and destroyItem removes that same view. The items field is
 * the caller's list itself, not a copy.
 */
package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoShowActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.videoplayer.PlayerActivity

/**
 * Pages of VideoShowActivity: one page per hidden item, showing its decoded preview copy. A hidden
 * video (its hidden file ends in .swf) also gets a play icon that plays the preview copy in
 * PlayerActivity.
 */
class VideoPagerAdapter(
    val activity: VideoShowActivity,
    private val items: ArrayList<MediaItem2>
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_video_show, container, false)
        val imageView = view.findViewById<ImageView>(R.id.img_view)
        val playView = view.findViewById<ImageView>(R.id.img_play)
        val item = items[position]
        // Glide refuses to start a load for a destroyed activity, so the image is skipped when a
        // page is made after the screen is gone.
        if (!activity.isDestroyed) {
            Glide.with(activity).load(item.previewPath).into(imageView)
        }
        // Only the hidden file's extension decides whether an item is a video. Playback still uses
        // the decoded previewPath, not the hidden file.
        if (item.path.endsWith(".swf")) {
            playView.visibility = View.VISIBLE
            playView.setOnClickListener {
                activity.startActivity(
                    Intent(activity, PlayerActivity::class.java).putExtra("VideoPath", item.previewPath)
                )
            }
        } else {
            playView.visibility = View.GONE
        }
        (container as ViewPager).addView(view)
        return view
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as View
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
