/*
 * Shows one full-page image per VaultItem in a ViewPager, loading each item's path into the page's
 * ImageView with Glide. The key object for each page is its own inflated view, so adding, matching
 * and removing a page all work on that same view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import destiny.locker.calculator.hidevideo.photovault.R

class ImagePagerAdapter(
    val activity: AppCompatActivity,
    private val items: ArrayList<VaultItem>
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater =
            activity.let { LayoutInflater.from(it) }
        // No parent is passed here, so the inflated root gets no layout params from the container.
        // The view is attached by the addView call below.
        val view = layoutInflater.inflate(R.layout.item_alert_show, null)
        val imageView = view.findViewById<View>(R.id.img_view) as ImageView
        // Glide will not start a load for an activity that is already destroyed. In that case the
        // page is still added, but without an image.
        if (!activity.isDestroyed) {
            Glide.with(activity).load(items[position].path).into(imageView)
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
