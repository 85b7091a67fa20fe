/*
 * Binds MediaItem2 entries to RecyclerView cells in one of two layouts chosen by layoutMode: 0
 * gives a square grid cell a third of width wide, and any other value gives a list row. Selection
 * is read from selectedPaths on whichever of VideoActivity, ImageActivity, RecyclerActivity or
 * FolderActivity the activity is. In grid mode a matching path shows the check overlay. In list
 * mode it switches the tick icon, while the overlay follows the adapter-wide selected flag set
 * through setSelected. Each bind also fills duration, display name and size, loads the preview
 * with Glide, and attaches click and long-click listener objects that carry this adapter and the
 * position.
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
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.RecyclerActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity

class MediaAdapter2(
    galleryActivity: BaseActivity,
    sublist: ArrayList<MediaItem2>,
    width: Int,
    layout: Int,
    listener: SelectionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: BaseActivity = galleryActivity
    var items: ArrayList<MediaItem2> = sublist
    var width: Int = width
    var listener: SelectionListener = listener
    /**
     * Also picks the inflated layout in onCreateViewHolder, so the bind branches and the created
     * views always follow the same mode.
     */
    var layoutMode: Int = layout
    @JvmField
    var selected = false

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemHolder.
        val itemHolder = holder as ItemHolder

        // If the activity is none of the four types, the overlay is not touched and keeps whatever
        // visibility the recycled view last had.
        if (layoutMode == 0) {
            if (activity is VideoActivity) {
                if ((activity as VideoActivity).selectedPaths.contains(items[position].path.toString())) {
                    itemHolder.checkLayout.visibility = View.VISIBLE
                } else {
                    itemHolder.checkLayout.visibility = View.GONE
                }
            } else if (activity is ImageActivity) {
                if ((activity as ImageActivity).selectedPaths.contains(items[position].path.toString())) {
                    itemHolder.checkLayout.visibility = View.VISIBLE
                } else {
                    itemHolder.checkLayout.visibility = View.GONE
                }
            } else if (activity is RecyclerActivity) {
                if ((activity as RecyclerActivity).selectedPaths.contains(items[position].path.toString())) {
                    itemHolder.checkLayout.visibility = View.VISIBLE
                } else {
                    itemHolder.checkLayout.visibility = View.GONE
                }
            } else if (activity is FolderActivity) {
                if ((activity as FolderActivity).selectedPaths.contains(items[position].path.toString())) {
                    itemHolder.checkLayout.visibility = View.VISIBLE
                } else {
                    itemHolder.checkLayout.visibility = View.GONE
                }
            }

            // Integer division sets the cell size, for example width 1080 gives 360 by 360 and
            // width 1000 gives 333 by 333. The card and the image get the same square.
            val lp = FrameLayout.LayoutParams(width / 3, width / 3)

            val lp1 = RelativeLayout.LayoutParams(width / 3, width / 3)


            lp.gravity = Gravity.CENTER
            itemHolder.catCard.layoutParams = lp
            itemHolder.imageCustom.layoutParams = lp1
        } else {
            // In list mode the overlay ignores the item's own selection; the per-item state is
            // shown only by the imageClick icon below.
            if (selected) {
                itemHolder.checkLayout.visibility = View.VISIBLE
            } else {
                itemHolder.checkLayout.visibility = View.GONE
            }

            if (activity is VideoActivity) {
                if ((activity as VideoActivity).selectedPaths.contains(items[position].path.toString())) {
                    itemHolder.imageClick.setImageResource(R.drawable.ic_checked)
                } else {
                    itemHolder.imageClick.setImageResource(R.drawable.ic_circle_unselected_track)
                }
            } else if (activity is ImageActivity) {
                if ((activity as ImageActivity).selectedPaths.contains(items[position].path.toString())) {
                    itemHolder.imageClick.setImageResource(R.drawable.ic_checked)
                } else {
                    itemHolder.imageClick.setImageResource(R.drawable.ic_circle_unselected_track)
                }
            } else if (activity is RecyclerActivity) {
                if ((activity as RecyclerActivity).selectedPaths.contains(items[position].path.toString())) {
                    itemHolder.imageClick.setImageResource(R.drawable.ic_checked)
                } else {
                    itemHolder.imageClick.setImageResource(R.drawable.ic_circle_unselected_track)
                }
            } else if (activity is FolderActivity) {
                if ((activity as FolderActivity).selectedPaths.contains(items[position].path.toString())) {
                    itemHolder.imageClick.setImageResource(R.drawable.ic_checked)
                } else {
                    itemHolder.imageClick.setImageResource(R.drawable.ic_circle_unselected_track)
                }
            }
        }


        // nameView shows the duration, not a name. Concatenation would turn a null duration into
        // "null", but the duration layout is hidden in that case further down.
        itemHolder.nameView.text = "" + items[position].duration

        // hidden files carry disguised extensions; show the real ones
        if (items[position].fileName!!.endsWith(".bin")) {
            itemHolder.titleView.text = "" + items[position].fileName!!.replace(".bin", ".png")
        } else {
            itemHolder.titleView.text = "" + items[position].fileName!!.replace(".swf", ".mp4")
        }

        itemHolder.lengthView.text = "" + items[position].size

        // The badge appears only for a non-null, non-empty duration; both null and "" hide it.
        if (items[position].duration != null) {
            if (!items[position].duration.equals("")) {
                itemHolder.durationLayout.visibility = View.VISIBLE
            } else {
                itemHolder.durationLayout.visibility = View.GONE
            }
        } else {
            itemHolder.durationLayout.visibility = View.GONE
        }

        // Glide.with rejects a destroyed activity, so the load is skipped once the activity has
        // been destroyed.
        if (!activity.isDestroyed) {
            Glide.with(activity).load(items[position].previewPath).into(itemHolder.imageCustom)
        }

        // New listener objects are made on every bind, so each one carries the position this view
        // currently shows.
        itemHolder.itemView.setOnClickListener(ItemClickListener2(this, position))

        itemHolder.itemView.setOnLongClickListener(ItemLongClickListener2(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (layoutMode == 0) {
            ItemHolder(LayoutInflater.from(activity).inflate(R.layout.item_video_hide_view, parent, false))
        } else {
            ItemHolder(LayoutInflater.from(activity).inflate(R.layout.item_video_hide_sub_list, parent, false))
        }
    }

    /**
     * notifyDataSetChanged rebinds every row because the flag affects all of them in list mode; in
     * grid mode the change has no visible effect.
     */
    fun setSelected(h: Boolean) {
        selected = h
        notifyDataSetChanged()
    }

    /**
     * Every view is looked up for both layouts. Because the property types are non-null, each id
     * must exist in both item layouts or building the holder throws.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageCustom: ImageView = itemView.findViewById(R.id.img_custome)
        var imageClick: ImageView = itemView.findViewById(R.id.img_click)
        var catCard: CardView = itemView.findViewById(R.id.rel_cat)
        var nameView: TextView = itemView.findViewById(R.id.imgname)
        var checkLayout: RelativeLayout = itemView.findViewById(R.id.rel_check)
        var titleView: TextView = itemView.findViewById(R.id.txt_titile)
        var lengthView: TextView = itemView.findViewById(R.id.txt_lenth)
        var durationLayout: LinearLayout = itemView.findViewById(R.id.lin_duration)
    }

}
