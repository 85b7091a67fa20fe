/*
 * Displays hidden media items in a grid, with each cell sized to a square one quarter of the
 * screen width. Each row shows the duration, a display title, the size, and a Glide thumbnail
 * loaded from previewPath. The check overlay follows ImageVideoActivity's selectedPaths.
 * setSelectMode stores the flag and rebinds every row, and clicks are passed on to listener
 * objects that hold this adapter and the bound position.
 */
package unnamed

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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity

class VideoHideAdapter(
    activity: BaseActivity, fragment: Fragment, items: ArrayList<MediaItem2?>, screenWidth: Int, itemListener: SelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * notifyDataSetChanged rebinds all visible rows, so every check overlay is refreshed from the
     * current selectedPaths.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        notifyDataSetChanged()
    }

    @JvmField var listener: SelectionListener = itemListener
    @JvmField var items: ArrayList<MediaItem2?> = items
    @JvmField var screenWidth: Int = screenWidth
    @JvmField var activity: BaseActivity = activity
    @JvmField var fragment: Fragment = fragment
    @JvmField var selectMode = false
    override fun getItemCount(): Int {
        return items.size
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder: RecyclerViewViewHolder = holder as RecyclerViewViewHolder
        // The check mark is driven only by ImageVideoActivity's selectedPaths, matched on the
        // hidden file's path.
        if (activity is ImageVideoActivity) {
            if ((activity as ImageVideoActivity).selectedPaths.contains(items.get(position)!!.path.toString())) {
                holder.checkLayout.visibility = View.VISIBLE
            } else {
                holder.checkLayout.visibility = View.GONE
            }
        }
        // With screenWidth 1080, each card and thumbnail is 270 by 270 pixels, so four fit across.
        val width : Int = (screenWidth/4)
        val params = FrameLayout.LayoutParams(width, width)
        val params2 = RelativeLayout.LayoutParams(width, width)

        // The card sits inside a FrameLayout and is centred within it, while the thumbnail uses
        // RelativeLayout params at the same size.
        params.gravity = Gravity.CENTER
        holder.categoryCard.setLayoutParams(params)
        holder.thumbnail.setLayoutParams(params2)
        // The name field shows the duration text; a null duration is shown as "null".
        holder.nameText.setText("" + items[position]!!.duration)
        // The title shows fileName with ".bin" swapped for ".png". Otherwise ".swf" is
        // swapped for ".mp4".
        if (items[position]!!.fileName!!.contains(".bin")) {
            holder.titleText.setText("" + items[position]!!.fileName!!.replace(".bin", ".png"))
        } else holder.titleText.setText("" + items[position]!!.fileName!!.replace(".swf", ".mp4"))

        // The size is shown exactly as stored on the item, with no formatting.
        holder.lengthText.setText("" + items[position]!!.size)
        // The duration row is shown only when duration is neither null nor empty.
        if (items[position]!!.duration != null) {
            if (!items[position]!!.duration.equals("")) {
                holder.durationLayout.visibility = View.VISIBLE
            } else {
                holder.durationLayout.visibility = View.GONE
            }
        } else {
            holder.durationLayout.visibility = View.GONE
        }
        // Glide is not started for a destroyed activity, so the thumbnail keeps whatever image the
        // recycled view already had.
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                .load(items[position]!!.previewPath)
                .into(holder.thumbnail)
        }
        // The listeners capture the position at bind time.
        holder.itemView.setOnClickListener(ItemClickListener2(this, position))
        holder.itemView.setOnLongClickListener(ItemLongClickListener2(this, position))
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(activity).inflate(R.layout.item_video_hide_view, parent, false)
        return RecyclerViewViewHolder(viewHolder)
    }

    /**
     * Holds the views of one grid cell; every lookup runs once when the holder is created.
     */
    class RecyclerViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField var thumbnail: ImageView = itemView.findViewById(R.id.img_custome)

        init {
            itemView.findViewById<ImageView>(R.id.img_click)
        }

        /**
         * The card's size is set in onBindViewHolder rather than taken from the layout.
         */
        @JvmField var categoryCard: CardView = itemView.findViewById(R.id.rel_cat)
        @JvmField var nameText: TextView = itemView.findViewById(R.id.imgname)
        @JvmField var checkLayout: RelativeLayout = itemView.findViewById(R.id.rel_check)
        @JvmField var titleText: TextView = itemView.findViewById(R.id.txt_titile)
        @JvmField var lengthText: TextView = itemView.findViewById(R.id.txt_lenth)
        @JvmField var durationLayout: LinearLayout = itemView.findViewById(R.id.lin_duration)
    }
}
