/*
 * Binds MediaBean entries into fixed-size thumbnail cells. A cell shows the check overlay when its
 * path is in the host gallery activity's selectedPaths, and a duration badge when duration is set.
 * The thumbnail is loaded with Glide straight from the item's path. Every bind attaches two
 * PositionClickListener objects, code 0 on the whole cell and code 1 on the zoom area, each
 * carrying the position and this adapter.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.GalleryActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageGalleryActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoGalleryActivity

class SubAlbumAdapter(galleryActivity: BaseActivity, sublist: ArrayList<MediaBean>, width: Int, listener: SelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var context: Context = galleryActivity
    @JvmField
    var items: ArrayList<MediaBean> = sublist
    var width: Int = width
    @JvmField
    var listener: SelectionListener = listener

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder

        // These are three separate checks rather than an else-if chain. For a context matching
        // none of them, the overlay keeps the recycled view's previous visibility.
        if (context is ImageGalleryActivity) {
            if (((context as ImageGalleryActivity).selectedPaths.contains(items.get(position).path.toString()))) {
                itemHolder.checkLayout.visibility = View.VISIBLE
            } else itemHolder.checkLayout.visibility = View.GONE
        }

        if (context is VideoGalleryActivity) {
            if (((context as VideoGalleryActivity).selectedPaths.contains(items.get(position).path.toString()))) {
                itemHolder.checkLayout.visibility = View.VISIBLE
            } else itemHolder.checkLayout.visibility = View.GONE
        }

        if (context is GalleryActivity) {
            if (((context as GalleryActivity).selectedPaths.contains(items.get(position).path.toString()))) {
                itemHolder.checkLayout.visibility = View.VISIBLE
            } else itemHolder.checkLayout.visibility = View.GONE
        }

        // The cell is slightly wider than tall, for example width 1080 gives 270 wide and 1080 /
        // 4.3 = 251.16, truncated by toInt to 251 high.
        val lp = FrameLayout.LayoutParams(width / 4, (width / 4.3).toInt())

        val lp1 = RelativeLayout.LayoutParams(width / 4, (width / 4.3).toInt())

        lp.gravity = Gravity.CENTER
        itemHolder.catCard.layoutParams = lp
        itemHolder.imageCustom.layoutParams = lp1

        // Only null hides the badge; an empty duration string still shows it with blank text.
        if (items[position].duration != null) {
            itemHolder.nameView.text = "" + items[position].duration
            itemHolder.durationLayout.visibility = View.VISIBLE

        } else {
            itemHolder.nameView.text = ""
            itemHolder.durationLayout.visibility = View.GONE
        }

        try {
            // Exceptions thrown while the request is started, such as Glide.with rejecting a
            // destroyed activity, end up in this catch.
            Glide.with(context).load(items[position].path).into(itemHolder.imageCustom)
        } catch (e: Exception) {
            // a failed thumbnail load leaves the cell empty
        }


        // Code 0 is attached to the whole cell. A tap inside the zoom area goes to that child's
        // own listener instead.
        itemHolder.itemView.setOnClickListener(PositionClickListener(0 ,position ,this))


        itemHolder.zoomLayout.setOnClickListener(PositionClickListener(1 ,position ,this))
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_view, parent, false))
    }

    /**
     * The six ids must all exist in item_sub_view, because the non-null properties throw when the
     * holder is built if a lookup returns null.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageCustom: ImageView = itemView.findViewById(R.id.img_custome)
        var catCard: CardView = itemView.findViewById(R.id.rel_cat)
        var nameView: TextView = itemView.findViewById(R.id.imgname)
        var checkLayout: RelativeLayout = itemView.findViewById(R.id.rel_check)
        var zoomLayout: RelativeLayout = itemView.findViewById(R.id.relative_zoom)
        var durationLayout: LinearLayout = itemView.findViewById(R.id.lin_duration)
    }

}
