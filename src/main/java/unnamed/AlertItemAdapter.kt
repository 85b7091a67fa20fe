/*
 * Binds a list of VaultItem entries into item_alert rows, each showing an image loaded from the
 * item's path, its timestamp formatted as a date and time, and its password text. When the hosting
 * context is an AlertViewActivity, the adapter also shows a check overlay while in select mode. In
 * that host it marks rows whose item is in the activity's selectedItems. setSelectMode flips the
 * flag and rebinds every row, and taps are reported to the SelectionListener by position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AlertViewActivity
import java.text.DateFormat

class AlertItemAdapter(
    items: ArrayList<VaultItem>,
    var listener: SelectionListener,
    private var context: BaseActivity
) : RecyclerView.Adapter<AlertItemAdapter.ItemHolder>() {
    /**
     * Nullable copy of the constructor list; getItemCount reports 0 while it is null.
     */
    private var items: ArrayList<VaultItem>? = items
    private var selectMode = false

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Selection UI is only driven for AlertViewActivity hosts; other hosts leave checkLayout
        // as inflated.
        if (context is AlertViewActivity) {
            if (selectMode) {
                holder.checkLayout.visibility = View.VISIBLE
            } else {
                holder.checkLayout.visibility = View.GONE
            }
            if ((context as AlertViewActivity).selectedItems.contains(items?.get(position))) {
                holder.checkIcon.setImageResource(R.drawable.ic_checked)
            } else {
                holder.checkIcon.setImageResource(R.drawable.ic_circle_unselected_track)
            }
        }

        // Skips the image load once the activity is destroyed, because Glide.with refuses a
        // destroyed activity.
        if (!context.isDestroyed) {
            Glide.with(context).load(items?.get(position)?.path).into(holder.thumbnail)
        }

        // The timestamp string is parsed with toLong as epoch milliseconds and formatted in the
        // default locale's short date-and-time style.
        holder.titleText.text = "" + DateFormat.getInstance().format(
            items?.get(position)?.timestamp?.toLong()
        )

        holder.lengthText.text = "Password : " + items?.get(position)?.password

        holder.itemView.setOnClickListener {
            listener.onItemClick(position)
        }


        // Long presses are consumed in every host, but only forward a click outside
        // AlertViewActivity.
        holder.itemView.setOnLongClickListener {
            if (context !is AlertViewActivity) {
                listener.onItemClick(position)
            }
            return@setOnLongClickListener true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_alert, parent, false)
        return ItemHolder(inflate)
    }

    fun isSelectMode(): Boolean = selectMode

    /**
     * Rebinds all rows so each one shows or hides its check overlay.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        notifyDataSetChanged()
    }


    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumbnail = itemView.findViewById<View>(R.id.img_custome) as ImageView
        var titleText = itemView.findViewById<View>(R.id.txt_titile) as TextView
        var lengthText = itemView.findViewById<View>(R.id.txt_lenth) as TextView
        var checkLayout = itemView.findViewById<View>(R.id.rel_check) as RelativeLayout
        var checkIcon = itemView.findViewById<View>(R.id.img_click) as ImageView

    }
}
