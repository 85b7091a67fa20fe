/*
 * Shows a list of AdDisplayListener entries as item_download rows, each with an image loaded by
 * Glide from imageUrl, a title and a description. Tapping a row opens its link with an ACTION_VIEW
 * intent. The row background comes from a single toggle field shared by all binds. The most
 * recently inflated row view is kept in currentView.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import destiny.locker.calculator.hidevideo.photovault.R

class DownloadAdapter(
    var activity: Activity,
    private var recList: List<AdDisplayListener>
) : RecyclerView.Adapter<DownloadAdapter.DownloadHolder>() {
    /**
     * Obtained once from the activity's system service and reused for every row inflation.
     */
    private var inflater: LayoutInflater =
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var currentView: View? = null
    /**
     * Holds 0 or 1 and flips on each bind rather than following position, so binding rows 0, 1, 2
     * in order gives tr, tr_selected, tr, while a row bound again later takes whatever the toggle
     * holds at that moment.
     */
    private var colorToggle = 0

    override fun getItemCount(): Int {
        return recList.size
    }


    override fun onBindViewHolder(holder: DownloadHolder, position: Int) {
        if (!activity.isDestroyed) {
            Glide.with(activity).load(recList[position].imageUrl).into(holder.thumbnail)
        }
        holder.nameText.text = recList[position].title
        holder.descriptionText.text = recList[position].description

        // alternate the row background on each bind
        if (colorToggle == 0) {
            colorToggle = 1
            holder.itemView.setBackgroundColor(activity.resources.getColor(R.color.tr))
        } else {
            colorToggle = 0
            holder.itemView.setBackgroundColor(activity.resources.getColor(R.color.tr_selected))
        }
        // Each tap parses the item's link string into a Uri and asks the system for an app that
        // handles ACTION_VIEW on it.
        holder.itemView.setOnClickListener {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(recList[position].link)))
            } catch (e: ActivityNotFoundException) {
                // Falls back to a chooser, which tells the user when no app can open the link.
                activity.startActivity(
                    Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(recList[position].link)), null)
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadHolder {
        val view = inflater.inflate(R.layout.item_download, parent, false)
        // Overwritten on every inflation, so it refers only to the last row created.
        currentView = view
        return DownloadHolder(view)
    }

    inner class DownloadHolder(view: View) : RecyclerView.ViewHolder(view) {
        var thumbnail: ImageView = itemView.findViewById<View>(R.id.img_thumb) as ImageView
        var nameText: TextView = itemView.findViewById<View>(R.id.txt_app_name) as TextView
        var descriptionText: TextView = itemView.findViewById<View>(R.id.txt_description) as TextView
    }
}
