/*
 * Binds a mixed list to a RecyclerView: MediaBean entries become video rows and UnifiedNativeAd
 * entries become native ad rows, with getItemViewType choosing the type from each element's class.
 * The row layout depends on subActivity.albumStyle when views are created. During binding, each
 * video row gets two ItemActionListener instances. Action 0 opens a details dialog, and action 1
 * records the video in a Gson-serialized history in SharedPreferences and then passes a
 * PlayerActivity intent to InterstitialAdManager. Sizes are shown in KB or MB with up to two
 * decimals in both the row and the dialog.
 */
package unnamed

import com.google.gson.Gson

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SubVideoActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.videoplayer.PlayerActivity
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * items backs both positions and counts, and its elements must be MediaBean or UnifiedNativeAd,
 * since binding casts every non-ad element to MediaBean; subActivity supplies albumStyle when rows
 * are created.
 */
class VideoAdapter(var activity: BaseActivity, var items: ArrayList<Any>, var selectedMedia: ArrayList<MediaBean>,var subActivity: SubVideoActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }



    /**
     * Every id looked up here must exist in both row layouts chosen in onCreateViewHolder, because
     * assigning a missing view to these non-null properties throws when the holder is built.
     */
    inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnailView: ImageView = view.findViewById(R.id.img_custome)
        val viewsTimeText: TextView = view.findViewById(R.id.txt_views_time)
        val nameText: TextView = view.findViewById(R.id.txt_name)
        val titleText: TextView = view.findViewById(R.id.txt_titile)
        val lengthText: TextView = view.findViewById(R.id.txt_lenth)
        val playDotView: ImageView = view.findViewById(R.id.img_play_dot)
        val container : LinearLayout = view.findViewById(R.id.relative_vvvv)
        val img_root : ImageView = view.findViewById(R.id.img_play_root)
        val linaer_main : LinearLayout = view.findViewById(R.id.linear_m)
    }



    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adView: UnifiedNativeAdView = view.findViewById(R.id.ad_view)
    }


    override fun onBindViewHolder(holderMain: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the element, so the holder cast below matches the holder
        // that onCreateViewHolder built for that type.
        val viewType = getItemViewType(position)


        when (viewType) {
            TYPE_ITEM -> {
                val item: MediaBean = items[position] as MediaBean
                val holder = holderMain as VideoViewHolder

                if (!activity.isDestroyed) {
                    Glide.with(activity).load(item.path).into(holder.thumbnailView)
                }

                ViewUtils.appendAndSetText(ViewUtils.newBuilderWith(""), item.duration, holder.viewsTimeText)
                // The title is the last segment of item.path, that is, the file name with its
                // extension.
                holder.titleText.setText(ViewUtils.newBuilderWith("").append(File(item.path).name).toString())

                // Size is divided by 1024 once. If the result is still under 1024 it is labelled
                // KB; otherwise it is divided again and labelled MB. For example, 512000 bytes
                // gives 500.0KB, and 5120000 bytes gives 5000 KB, which becomes about 4.88 MB.
                var file_size_l: String? = ""
                var file_size: Double = item.size.toDouble()
                file_size /= 1024.0
                if (file_size / 1024.0 < 1)  file_size_l = "KB" else {
                    file_size /= 1024.0
                    file_size_l = "MB" }
                try {
                    // The pattern ##.## rounds to at most two fraction digits, so 4.8828125
                    // becomes 4.88; if the formatted text cannot be parsed back as a Double, the
                    // unrounded value is kept.
                    val decimalFormat = DecimalFormat("##.##")
                    file_size = decimalFormat.format(file_size).toDouble() } catch (r: Exception) { }

                // Joins the width, the letter p and the size, for example 1920p | 4.88MB.
                holder.lengthText.text = ViewUtils.newBuilderWith("").append(item.width.toString()).append("p | ").append(file_size.toString() + file_size_l).toString()

                // A null bucket name, or one containing the digit 0 anywhere, is shown as Root;
                // any other name is shown as it is.
                if (item.bucketName != null) {
                    if (item.bucketName!!.contains("0")) {
                        holder.nameText.text = "Root"
                    } else {
                        ViewUtils.appendAndSetText(ViewUtils.newBuilderWith(""), item.bucketName, holder.nameText)
                    }
                } else {
                    holder.nameText.text = "Root"
                }
                // Each listener captures the position at bind time and reads items at that index
                // when clicked, so the element used is whatever items holds there at click time.
                holder.playDotView.setOnClickListener(ItemActionListener(0, position, this))
                holder.container.setOnClickListener(ItemActionListener(1, position, this))
            }
            TYPE_AD -> {
                val adItem = items[position] as UnifiedNativeAd


                val unifiedNativeAdView = (holderMain as AdViewHolder).adView
                val mediaView = unifiedNativeAdView.findViewById<MediaView>(R.id.ad_media)


                // The MediaView is registered on the ad view before its content is set, and
                // content is only set once that registration reads back as non-null.
                unifiedNativeAdView.mediaView = mediaView

                if (unifiedNativeAdView.mediaView != null){
                    mediaView.setMediaContent(adItem.mediaContent)
                }

                // Center-crop fills the media area and cuts off the edges of media whose aspect
                // ratio differs.
                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)



                val headlineView = unifiedNativeAdView.findViewById<TextView>(R.id.ad_headline)
                val ratingView = unifiedNativeAdView.findViewById<TextView>(R.id.ad_notification_view)
                val bodyView = unifiedNativeAdView.findViewById<TextView>(R.id.ad_body)
                val callToActionView = unifiedNativeAdView.findViewById<Button>(R.id.ad_call_to_action)

                // The asset views are registered on the UnifiedNativeAdView and then filled with
                // the ad's headline, body and call-to-action text.
                unifiedNativeAdView.headlineView = headlineView
                unifiedNativeAdView.bodyView = bodyView
                unifiedNativeAdView.callToActionView = callToActionView

                (unifiedNativeAdView.headlineView as TextView).text = adItem.headline
                (unifiedNativeAdView.bodyView as TextView).text = adItem.body
                (unifiedNativeAdView.callToActionView as Button).text = adItem.callToAction
                // setNativeAd comes last, so the ad is attached to asset views that are already
                // registered and filled.
                unifiedNativeAdView.setNativeAd(adItem)

            }
        }
    }



    /**
     * Ads always use the native banner layout. Video rows use photo_item_custome2 only when
     * albumStyle is 1, and photo_item_custome for 0 and any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AD -> {
                // Inflate your ad item layout here
                val view = ViewUtils.inflateView(activity,R.layout.google_native_banner_v, parent, false, "LayoutInflater.from(cont…_banner_v, parent, false)")
                AdViewHolder(view)
            }
            else -> {
                when (subActivity.albumStyle) {
                    0 -> {
                        val view12 = ViewUtils.inflateView(activity,R.layout.photo_item_custome, parent, false, "LayoutInflater.from(cont…m_custome, parent, false)")
                        VideoViewHolder(view12)
                    }
                    1 -> {
                        val view2 = ViewUtils.inflateView(activity,R.layout.photo_item_custome2, parent, false, "LayoutInflater.from(cont…_custome2, parent, false)")
                        VideoViewHolder(view2)
                    }
                    else -> {
                        val view = ViewUtils.inflateView(activity,R.layout.photo_item_custome, parent, false, "LayoutInflater.from(cont…m_custome, parent, false)")
                        VideoViewHolder(view)
                    }
                }
            }
        }
    }

    /**
     * Any element that is not a UnifiedNativeAd is treated as a video item, and onBindViewHolder
     * casts it to MediaBean on that basis.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is UnifiedNativeAd) {
            TYPE_AD
        } else  {
            TYPE_ITEM
        }
    }


    /**
     * Dispatches on action: 0 shows the details dialog, 1 records history and hands off playback,
     * and any other value throws NullPointerException. position indexes adapter.items, which must
     * hold a MediaBean at that index.
     */
    class ItemActionListener(private val action: Int, private val position: Int, private val adapter: VideoAdapter) : View.OnClickListener {

        override fun onClick(view: View) {
            when (action) {
                0 -> {
                    // Show details dialog
                    val context = adapter.activity
                    val item = adapter.items[position] as MediaBean
                    val builder = AlertDialog.Builder(context)
                    val inflater = LayoutInflater.from(context)
                    val dialogView = inflater.inflate(R.layout.dialog_details, null)

                    val cardView = dialogView.findViewById<LinearLayout>(R.id.card_views)
                    val textViewPath = dialogView.findViewById<TextView>(R.id.txt_path)
                    val textViewNumber = dialogView.findViewById<TextView>(R.id.txt_name)
                    val textViewSize = dialogView.findViewById<TextView>(R.id.txt_format)
                    val textViewDate = dialogView.findViewById<TextView>(R.id.txt_length)
                    val textViewOwner = dialogView.findViewById<TextView>(R.id.txt_bitrate)
                    val textviewstitle = dialogView.findViewById<TextView>(R.id.txt_hz)
                    val textviewst = dialogView.findViewById<TextView>(R.id.txt_size)
                    val textviewdrator = dialogView.findViewById<TextView>(R.id.tx_1)
                    val textviewmter = dialogView.findViewById<TextView>(R.id.tx_2)
                    val textviewdrat = dialogView.findViewById<TextView>(R.id.tx_3)
                    val textviewmters = dialogView.findViewById<TextView>(R.id.tx_4)
                    val textviewcator = dialogView.findViewById<TextView>(R.id.tx_5)
                    val textviewm = dialogView.findViewById<TextView>(R.id.tx_6)
                    val textviewgb = dialogView.findViewById<TextView>(R.id.tx_7)
                    val textView8 = dialogView.findViewById<TextView>(R.id.txt_shorts)
                    val button = dialogView.findViewById<TextView>(R.id.txt_ok)

                    builder.setView(dialogView)

                    val alertDialog = builder.create()
                    alertDialog.show()

                    // Labels are filled by id as coded: txt_format gets the height and txt_length
                    // the width, each followed by px, and txt_hz gets the duration.
                    textViewPath.text = item.path
                    textViewSize.text = "" + item.height.toString() + "px"
                    textViewDate.text = "" + item.width.toString() + "px"
                    textviewstitle.text = "" + item.duration

                    // dateModified is treated as seconds since the epoch and multiplied by 1000
                    // for Date's milliseconds, then formatted day first with 24-hour time in the
                    // default locale and time zone.
                    val data = item.dateModified.toLong()
                    val scnds = data*1000
                    val formattedDate = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date(scnds))
                    textViewOwner.text = "" + formattedDate

                    // Uses the same KB/MB conversion and two-decimal rounding as the row, so the
                    // dialog and the row show the same size text for one file.
                    var file_size_l: String? = ""
                    var file_size: Double = item.size.toDouble()
                    file_size /= 1024.0
                    if (file_size / 1024.0 < 1) {
                        file_size_l = "KB"
                    } else {
                        file_size /= 1024.0
                        file_size_l = "MB"
                    }

                    try {
                        val decimalFormat = DecimalFormat("##.##")
                        file_size = decimalFormat.format(file_size).toDouble()
                    } catch (r: Exception) {
                    }

                    textviewst.setText("" + file_size.toString() + file_size_l)

                    // Uses the same Root rule as the row: a null name, or one containing 0, shows
                    // Root.
                    if (item.bucketName != null) {
                        if (item.bucketName!!.contains("0")) {
                            textViewNumber.text = "Root"
                        } else {
                            textViewNumber.text = "" + item.bucketName
                        }
                    } else {
                        textViewNumber.text = "Root"
                    }

                    button.setOnClickListener(DismissClickListener(alertDialog))

                    // The window exists once create() has run, so its default background is
                    // replaced with a transparent color on the dialog that is already showing.
                    val window = alertDialog.window
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                }
                1 -> {
                    val item = adapter.items[position] as MediaBean
                    // History is stored in the private Video_History preferences under
                    // history_found, as a JSON array of MediaBean.
                    val sharedPreferencesm = adapter.activity.getSharedPreferences("Video_History", Context.MODE_PRIVATE)
                    val gsonssm = Gson()
                    // A missing key returns the default sentinel string, and any stored value
                    // containing that text is treated as no history, so the list starts empty.
                    val jsonS = sharedPreferencesm.getString("history_found", "urvashi")!!
                    val responcessm: List<MediaBean>?
                    val list = ArrayList<MediaBean>()

                    if (!jsonS.contains("urvashi")) {
                        // Parsed entries whose file no longer exists on disk are dropped; a null
                        // parse result leaves the list empty.
                        responcessm = gsonssm.fromJson(jsonS, EmptyListHolder().type) as List<MediaBean>?

                        if (responcessm == null) {
                            list.clear()
                        } else {
                            for (k in responcessm.indices) {
                                if (File(responcessm[k].path).exists()) {
                                    list.add(responcessm[k])
                                }
                            }
                        }
                        // Removes entries whose path contains the clicked item's path before
                        // appending the item last. For example, with history [a.mp4, b.mp4],
                        // clicking a.mp4 removes index 0 and the result is [b.mp4, a.mp4].
                        var cx = 0
                        while (list.size > cx) {
                            if (list[cx].path.contains(item.path)) {
                                list.removeAt(cx)
                            }
                            cx++
                        }
                    }
                    list.add(item)

                    val finalJsonObject = list
                    // The whole updated list replaces the stored JSON under the same key.
                    val prefsEditor = sharedPreferencesm.edit()
                    prefsEditor.putString("history_found", gsonssm.toJson(finalJsonObject))
                    prefsEditor.apply()
                    val result = prefsEditor.commit()

                    val gsonss = Gson()
                    val jsonSe = gsonss.toJson(adapter.selectedMedia)

                    var currentPosition = -1

                    for (k in adapter.selectedMedia.indices) {
                        if (item.path.contains(adapter.selectedMedia[k].path)) {
                            currentPosition = k
                        }
                    }

                    // The player receives only the path, under VideoPath. The intent is not
                    // started here but passed to InterstitialAdManager.showInterstitialThenStart
                    // with false as its first argument.
                    val intent = Intent(adapter.activity, PlayerActivity::class.java).putExtra("VideoPath", item.path)
                    InterstitialAdManager.showInterstitialThenStart(false, adapter.activity, intent)

                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * These are the type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the two values only need to differ.
     */
    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_AD = 3
    }
}
