/*
 * Fills a RecyclerView from a mixed list in which native ad objects sit between MediaBean videos.
 * getItemViewType returns 3 for ads and 1 for everything else. onCreateViewHolder inflates the ad
 * layout or one of two video row layouts, picked by the fragment's albumId, and onBindViewHolder
 * fills each holder. items drives positions and display, while mediaList is searched by path when
 * a row is tapped, so the right entry is added to a JSON play history in shared preferences before
 * the player opens through the interstitial manager. A dot icon opens a details dialog, and
 * updateData swaps both lists and redraws.
 */
package unnamed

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
import com.google.gson.Gson
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.videoplayer.PlayerActivity
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class MediaGridAdapter(
    context: BaseActivity,
    arrayView: ArrayList<Any>,
    listData: ArrayList<MediaBean>,
    fm: RecentFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: BaseActivity = context
    /**
     * Each UnifiedNativeAd entry becomes an ad row and every other entry is cast to MediaBean at
     * bind time, so any other type placed here fails with a cast exception.
     */
    var items: ArrayList<Any> = arrayView
    /**
     * Holds videos only, without ads; the row click looks up the tapped path here, and when no
     * path matches, index 0 is used.
     */
    var mediaList: ArrayList<MediaBean> = listData
    /**
     * Only albumId is read from this, to choose the video row layout.
     */
    var fragmentManager: RecentFragment = fm

    override fun getItemCount(): Int = items.size

    /**
     * The numbers 3 and 1 are the same ones onCreateViewHolder and onBindViewHolder branch on.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is UnifiedNativeAd) {
            3
        } else {
            1
        }
    }

    override fun onBindViewHolder(holderMain: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 3) {

            val c = items[position] as UnifiedNativeAd
            val adView = (holderMain as NativeAdViewHolder).adView

            // Each asset view is registered on the UnifiedNativeAdView and filled before
            // setNativeAd, so the SDK knows which view shows which asset.
            val mediaView: MediaView = adView.findViewById(R.id.ad_media)
            adView.mediaView = mediaView
            // The media view was just set, so the ad's media content goes into it.
            if (adView.mediaView != null) {
                mediaView.setMediaContent(c.mediaContent)
            }
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

            val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
            val notificationView = adView.findViewById<TextView>(R.id.ad_notification_view)
            val bodyView = adView.findViewById<TextView>(R.id.ad_body)
            val callToActionButton = adView.findViewById<Button>(R.id.ad_call_to_action)

            adView.headlineView = headlineView
            adView.bodyView = bodyView
            adView.callToActionView = callToActionButton

            (adView.headlineView as TextView).text = c.headline
            (adView.bodyView as TextView).text = c.body
            (adView.callToActionView as Button).text = c.callToAction

            adView.setNativeAd(c)

        } else {

            val c1 = holderMain as VideoViewHolder
            val ku = items[position] as MediaBean

            // Skips the load once the activity is destroyed, because Glide refuses to start a load
            // for a destroyed activity.
            if (!activity.isDestroyed) Glide.with(activity).load(ku.path).into(c1.thumbnail)

            c1.viewsText.text = "" + ku.duration

            c1.titleText.text = StringBuilder("").append(File(ku.path).name).toString()

            // Bytes become KB, and switch to MB only when the KB value reaches 1024; for example
            // 3,145,728 bytes gives 3072 KB and then 3.0 MB, while 512,000 bytes stays at 500.0
            // KB.
            var size = ku.size.toDouble()
            var c2 = "KB"
            size /= 1024
            val res = size / 1024
            if (res < 1) {
                size
            } else {
                size = res
                c2 = "MB"
                size
            }

            // Rounds to at most two decimals by formatting and parsing back, so 1.23456 becomes
            // 1.23. If the formatted text can't be parsed, as with a locale that uses a comma
            // separator, the unrounded value is kept.
            try {
                val decimalFormat = DecimalFormat("##.##")
                size = decimalFormat.format(size).toDouble()
            } catch (e: Exception) {
                //nothing to do
            }

            // Produces text such as 1920p | 3.0MB, from the width and the rounded size.
            c1.durationText.text = StringBuilder("")
                .append(ku.width.toString() + "p | ")
                .append("" + size + c2).toString()

            // A missing bucket name, or any bucket name that contains the digit 0, is shown as
            // Root.
            if (ku.bucketName != null) {
                if (ku.bucketName!!.contains("0")) {
                    c1.folderText.text = "Root"
                } else {
                    c1.folderText.text = "" + ku.bucketName!!
                }
            } else {
                c1.folderText.text = "Root"
            }

            // The lambda reads items at the position captured when the row was bound, not the
            // position current at tap time.
            c1.playIcon.setOnClickListener {
                val c = items[position] as MediaBean
                val f = activity
                val builder = AlertDialog.Builder(f)
                val view = LayoutInflater.from(f).inflate(R.layout.dialog_details, null)

                val txtPath: TextView = view.findViewById(R.id.txt_path)
                val nameText: TextView = view.findViewById(R.id.txt_name)
                val formatText: TextView = view.findViewById(R.id.txt_format)
                val lengthText: TextView = view.findViewById(R.id.txt_length)
                val bitRateText: TextView = view.findViewById(R.id.txt_bitrate)
                val hertzText: TextView = view.findViewById(R.id.txt_hz)
                val sizeText: TextView = view.findViewById(R.id.txt_size)
                val tx1: TextView = view.findViewById(R.id.tx_1)
                val tx2: TextView = view.findViewById(R.id.tx_2)
                val tx3: TextView = view.findViewById(R.id.tx_3)
                val tx4: TextView = view.findViewById(R.id.tx_4)
                val tx5: TextView = view.findViewById(R.id.tx_5)
                val tx6: TextView = view.findViewById(R.id.tx_6)
                val tx7: TextView = view.findViewById(R.id.tx_7)
                val tx8: TextView = view.findViewById(R.id.txt_shorts)

                val txtOk: TextView = view.findViewById(R.id.txt_ok)
                val cardView: LinearLayout = view.findViewById(R.id.card_views)

                builder.setView(view)
                // The dialog is shown before its fields are filled; the text still updates because
                // these views belong to the shown dialog.
                val dialog = builder.create()
                dialog.show()

                //theme setting, read but not applied
                val sharedPref = f.getSharedPreferences(f.packageName, Context.MODE_PRIVATE)
                val gson = Gson()
                val json = sharedPref.getString("ThemeSetForAndroid", "")

                txtPath.text = c.path
                formatText.text = c.height.toString() + "px"
                lengthText.text = c.width.toString() + "px"
                hertzText.text = "" + c.duration
                // dateModified is multiplied by 1000, so it is treated as seconds since the epoch.
                bitRateText.text = "" + SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date(c.dateModified * 1000))

                // Uses the same KB/MB switch and two-decimal rounding as the row text above.
                var size1 = c.size.toDouble()
                var c3 = "KB"
                size1 /= 1024
                val res1 = size1 / 1024
                if (res1 < 1) {
                    size1
                } else {
                    size1 = res1
                    c3 = "MB"
                    size1
                }

                try {
                    val decimalFormat = DecimalFormat("##.##")
                    size1 = decimalFormat.format(size1).toDouble()
                } catch (e: Exception) {
                    //nothing to do
                }

                sizeText.text = size1.toString() + c3

                if (c.bucketName != null) {
                    if ((c.bucketName!!).contains("0")) {
                        nameText.text = "Root"
                    } else {
                        nameText.text = "" + c.bucketName
                    }
                } else {
                    nameText.text = "Root"
                }

                txtOk.setOnClickListener {
                    dialog.dismiss()
                }

                // Clears the window's default background so only the layout's own shape is
                // visible.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            // On a tap, the video is found in mediaList, moved to the end of the saved history,
            // and then played.
            c1.container.setOnClickListener {

                val e = (items[position] as MediaBean).path!!
                var d = 0
                // The scan runs to the end, so when paths repeat the last match wins.
                for (i in 0 until mediaList.size) {
                    val o = mediaList[i]
                    if (e == o.path) {
                        d = i
                    }


                }

                val sharedPref = activity.getSharedPreferences("Video_History", Context.MODE_PRIVATE)
                val editor = sharedPref.edit()
                val gson = Gson()
                // The default text zorvina marks that nothing has been saved yet; stored JSON that
                // contains that text is also treated as empty history.
                val json = sharedPref.getString("history_found", "zorvina")

                val histList: ArrayList<MediaBean>
                if (json!!.contains("zorvina")) {
                    histList = ArrayList()
                } else {
                    // Decodes the saved list with the type from EmptyListHolder and keeps only
                    // entries whose file still exists.
                    val oldMListOfString: List<MediaBean> = gson.fromJson(json, EmptyListHolder().type)
                    histList = ArrayList()
                    for (i in 0 until oldMListOfString.size) {
                        val o = oldMListOfString[i].path
                        if (File(o).exists()) {
                            val anItem = oldMListOfString[i]
                            histList.add(anItem)
                        }
                    }

                    // Drops earlier history entries whose path contains the tapped video's path,
                    // so the append below leaves the video at the end.
                    var j = 0
                    while (j < histList.size) {
                        val o = histList[j].path
                        val o2 = mediaList[d]
                        if (o.contains(o2.path)) {
                            histList.removeAt(j)
                        }
                        j++
                    }
                }

                val anItem = mediaList[d]

                histList.add(anItem)

                // The whole list is rewritten as JSON under history_found on every tap.
                editor.putString("history_found", gson.toJson(histList))
                editor.apply()
                editor.commit()

                val f = activity
                // The player gets the tapped path under the VideoPath extra, and starting it goes
                // through the interstitial manager with false as the first argument.
                InterstitialAdManager.showInterstitialThenStart(false, f, Intent(f, PlayerActivity::class.java).putExtra("VideoPath", e))


            }
        }


    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 3) { //3 is native ad view type

            NativeAdViewHolder(LayoutInflater.from(activity).inflate(R.layout.google_native_banner_v, parent, false))
        } else {

            // albumId 1 selects the second row layout; 0 and every other value use the first.
            when (fragmentManager.albumId) {

                0 -> {
                    VideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.photo_item_custome, parent, false))
                }

                1 -> {
                    VideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.photo_item_custome2, parent, false))
                }

                else -> VideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.photo_item_custome, parent, false))
            }

        }

    }

    /**
     * Each row view is looked up once per holder, so both row layouts must contain all these ids.
     * A missing id yields null for a non-null property and throws when the holder is created.
     */
    inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var thumbnail: ImageView = view.findViewById(R.id.img_custome)
        var viewsText: TextView = view.findViewById(R.id.txt_views_time)
        var folderText: TextView = view.findViewById(R.id.txt_name)
        var titleText: TextView = view.findViewById(R.id.txt_titile)
        var durationText: TextView = view.findViewById(R.id.txt_lenth)
        var playIcon: ImageView = view.findViewById(R.id.img_play_dot)
        var container: LinearLayout = view.findViewById(R.id.relative_vvvv)
        var playRoot: ImageView = view.findViewById(R.id.img_play_root)
        var layout: LinearLayout = view.findViewById(R.id.linear_m)
    }


    /**
     * The ad layout must hold a UnifiedNativeAdView with the id ad_view, or this cast fails.
     */
    inner class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var adView: UnifiedNativeAdView =
            view.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
    }





    /**
     * Copies both arguments into new lists rather than keeping the caller's, then redraws every
     * row; a null flistData throws at the !!.
     */
    fun updateData(arrayView: ArrayList<Any>, flistData: ArrayList<MediaBean>?) {

        mediaList = ArrayList()
        items = ArrayList()

        mediaList.addAll(flistData!!)
        items.addAll(arrayView)
        notifyDataSetChanged()

    }


}
