/*
 * Adapter for a mixed list whose elements are either BucketBean folders or native ad objects, with
 * each row's type decided by a runtime type check. The list is replaced as a whole through
 * setItems (or onListChanged) and redrawn in full; nothing inserts or removes single rows. Folder
 * rows report taps with their adapter position, which counts ad rows too, so the listener must
 * index the same mixed list.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.BucketBean

/**
 * Folder list of the FOLDER tab: one row per BucketBean (cover, name, video count) with native ad
 * rows mixed in. A tap on a folder row goes to the OnItemClickListener with the row's position.
 */
class MediaListCallback(
    val activity: Activity,
    @JvmField var items: ArrayList<Any>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    class FolderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The !! makes a layout missing any of these ids fail when the holder is created, not
         * later at bind time.
         */
        val cover: ImageView = v.findViewById(R.id.img_folder)!!
        val nameText: TextView = v.findViewById(R.id.txt_folder_name)!!
        val countText: TextView = v.findViewById(R.id.txt_folder_count)!!
    }

    class AdViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val adView: UnifiedNativeAdView = v.findViewById<UnifiedNativeAdView>(R.id.ad_view)!!
    }

    /** Replaces the shown list (folders with ads spliced in) and redraws it. */
    fun setItems(list: ArrayList<Any>) {
        items = list
        notifyDataSetChanged()
    }

    /** Same as setItems; the ad listener of the fragment calls it under this name. */
    fun onListChanged(list: ArrayList<Any>) {
        setItems(list)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any element that is not a BucketBean gets type 3 and is bound as a UnifiedNativeAd, so an
     * element of any other type fails with ClassCastException in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is BucketBean) 1 else 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return if (viewType == 1) {
            FolderViewHolder(inflater.inflate(R.layout.item_video_folder, parent, false))
        } else {
            AdViewHolder(inflater.inflate(R.layout.google_native_banner_v, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FolderViewHolder) {
            val bucket = items[position] as BucketBean
            holder.nameText.text = bucket.name
            // bucket.count both picks the plural form and fills the format argument, so 1 and 7
            // can select different strings.
            holder.countText.text = activity.resources.getQuantityString(R.plurals.video_count, bucket.count, bucket.count)
            // Glide.with throws for a destroyed activity. Skipping the load then leaves whatever
            // image the recycled view already held.
            if (!activity.isDestroyed) {
                Glide.with(activity).load(bucket.coverPath).into(holder.cover)
            }
            // adapterPosition is read at tap time instead of being captured at bind time, so it
            // stays correct after the list changes. It can be NO_POSITION (-1) while the row is
            // being removed.
            holder.itemView.setOnClickListener { v -> listener.onItemClick(v, holder.adapterPosition) }
        } else if (holder is AdViewHolder) {
            val nativeAd = items[position] as UnifiedNativeAd
            val adView = holder.adView
            // The asset views are assigned before setNativeAd, so the ad view already knows its
            // headline, body and button when the ad is attached.
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
            adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.bodyView as TextView).text = nativeAd.body
            (adView.callToActionView as Button).text = nativeAd.callToAction
            adView.setNativeAd(nativeAd)
        }
    }
}
