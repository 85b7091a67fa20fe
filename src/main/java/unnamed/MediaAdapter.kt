/*
 * Shows media entries and native ads in one RecyclerView. getItemViewType marks ads as 3 and
 * everything else as 1, and onCreateViewHolder and onBindViewHolder branch on those same codes.
 * Media rows show a Glide thumbnail, width and size, and folder. Their play button opens a details
 * dialog. Tapping the row adds the entry to a JSON history in shared preferences and then starts
 * PlayerActivity through InterstitialAdManager.
 */
package unnamed

import com.google.gson.Gson

import android.app.AlertDialog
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
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.formats.UnifiedNativeAd

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.videoplayer.PlayerActivity

import java.io.File
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Renders a mixed list where arrayView holds both UnifiedNativeAd entries and MediaBean entries; listData
 * holds only media and is used to find the clicked item's index among media alone.
 */
class MediaAdapter(var context: BaseActivity, var arrayView: List<Any>, var listData: List<MediaBean>, var fm: NativeAdOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Looks each row view up once, so binding does not repeat findViewById.
     */
    inner class MediaViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val thumbnail: ImageView = v.findViewById(R.id.img_custome)
        val viewsText: TextView = v.findViewById(R.id.txt_views_time)
        val folderText: TextView = v.findViewById(R.id.txt_name)
        val titleText: TextView = v.findViewById(R.id.txt_titile)
        val durationText: TextView = v.findViewById(R.id.txt_lenth)
        val playRootIcon: ImageView = v.findViewById(R.id.img_play_root)
        val playButton: ImageView = v.findViewById(R.id.img_play_dot)
        val container: LinearLayout = v.findViewById(R.id.relative_vvvv)
        val layout: LinearLayout = v.findViewById(R.id.linear_m)
    }


    /**
     * Holds the ad container that onBindViewHolder registers the asset views on.
     */
    inner class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adView: UnifiedNativeAdView = view.findViewById(R.id.ad_view)

    }


    /**
     * The count includes ad entries, so adapter positions are not indexes into listData.
     */
    override fun getItemCount(): Int {
        return arrayView.size
    }

    override fun getItemViewType(position: Int): Int {
        // These codes must match the cases in onCreateViewHolder and onBindViewHolder.
        return when (arrayView[position]) {
            is UnifiedNativeAd -> {
                3
            }
            else -> {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            3 -> {
                // Type 3 comes only from a UnifiedNativeAd entry, and onCreateViewHolder built a
                // NativeAdViewHolder for it, so both casts match.
                val nativeAd = arrayView[position] as UnifiedNativeAd
                val viewHolder = holder as NativeAdViewHolder
                var unifiedNativeAdView = viewHolder.adView
                // The MediaView will display a video asset if one is present in the ad, and the
                // first image asset otherwise.
                val mediaView: MediaView = unifiedNativeAdView.findViewById(R.id.ad_media)
                // The media view is registered on the ad view and then given the ad's media
                // content.
                unifiedNativeAdView.mediaView = mediaView
                // The media view was just set, so the ad's media content goes into it.
                if (unifiedNativeAdView.mediaView != null) {
                    mediaView.setMediaContent(nativeAd.mediaContent)
                }

                // Crop the media to fill the container.
                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                // Register the view used for each individual asset.
                val headlineView = unifiedNativeAdView.findViewById<TextView>(R.id.ad_headline)
                val ratingView = unifiedNativeAdView.findViewById<TextView>(R.id.ad_notification_view)
                val bodyView = unifiedNativeAdView.findViewById<TextView>(R.id.ad_body)
                val callToActionView = unifiedNativeAdView.findViewById<Button>(R.id.ad_call_to_action)

                unifiedNativeAdView.headlineView = headlineView
                unifiedNativeAdView.bodyView = bodyView
                unifiedNativeAdView.callToActionView = callToActionView
                // Populate the UnifiedNativeAdView with the ad assets.
                (unifiedNativeAdView.headlineView as TextView).text = nativeAd.headline
                (unifiedNativeAdView.bodyView as TextView).text = nativeAd.body
                (unifiedNativeAdView.callToActionView as Button).text = nativeAd.callToAction
                // Called after every asset view is assigned and filled, so the ad is bound to
                // views that already hold its text.
                unifiedNativeAdView.setNativeAd(nativeAd)
            }

            else -> {
                val mediaHolder = holder as MediaViewHolder
                val mediaBean = arrayView[position] as MediaBean
                // Glide refuses to start a load for a destroyed activity, so the thumbnail is
                // skipped then.
                if (!context.isDestroyed) {
                    Glide.with(context).load(mediaBean.path).into(mediaHolder.thumbnail)
                }
                ViewUtils.appendAndSetText(ViewUtils.newBuilderWith(""), mediaBean.duration, mediaHolder.viewsText)
                mediaHolder.titleText.text = File(mediaBean.path).name
                // Separator placed after the width, e.g. width 1080 and 3 MB give "1080p | 3.0MB".
                var aa = "p | "
                val bytes: Double = mediaBean.size.toDouble()
                val kilobyte = bytes / 1024
                val megabyte = kilobyte / 1024
                var bb = "KB"
                var fd = kilobyte
                // Sizes under one megabyte stay in KB: 524288 bytes gives 512 KB, while 3145728
                // bytes gives 3 MB.
                if (megabyte < 1) {
                    bb = "KB"
                } else {
                    fd = megabyte
                    bb = "MB"
                }
                var xx = try {
                    DecimalFormat("##.##").format(fd).toDouble()
                } catch (e: Exception) {
                    fd
                }
                mediaHolder.durationText.text = "${mediaBean.width}$aa$xx${bb}"
                if (mediaBean.bucketName != null) {
                    // A folder name starting with "0" is shown as "Root", the same as a missing
                    // name.
                    if (mediaBean.bucketName.startsWith(0.toString())) {
                        mediaHolder.folderText.text = "Root"

                    } else {
                        ViewUtils.appendAndSetText(ViewUtils.newBuilderWith(""), mediaBean.bucketName, mediaHolder.folderText)
                    }
                } else {
                    mediaHolder.folderText.text = "Root"
                }

                // A new listener is set on each bind, and it reads the entry at the position
                // captured during this bind.
                mediaHolder.playButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val mediaBean = arrayView[position] as MediaBean
                        val build = AlertDialog.Builder(context)
                        val inflater = LayoutInflater.from(context)
                        val v2: View = inflater.inflate(R.layout.dialog_details, null)

                        val lnr_views: LinearLayout = v2.findViewById(R.id.card_views)
                        val txt_path: TextView = v2.findViewById(R.id.txt_path)
                        val txt_name: TextView = v2.findViewById(R.id.txt_name)
                        val txt_format: TextView = v2.findViewById(R.id.txt_format)
                        val txt_lenth: TextView = v2.findViewById(R.id.txt_length)
                        val txt_bitrate: TextView = v2.findViewById(R.id.txt_bitrate)
                        val txt_hz: TextView = v2.findViewById(R.id.txt_hz)
                        val txt_size: TextView = v2.findViewById(R.id.txt_size)
                        val tx_1: TextView = v2.findViewById(R.id.tx_1)
                        val tx_2: TextView = v2.findViewById(R.id.tx_2)
                        val tx_3: TextView = v2.findViewById(R.id.tx_3)
                        val tx_4: TextView = v2.findViewById(R.id.tx_4)
                        val tx_5: TextView = v2.findViewById(R.id.tx_5)
                        val tx_6: TextView = v2.findViewById(R.id.tx_6)
                        val tx_7: TextView = v2.findViewById(R.id.tx_7)
                        val txt_shorts: TextView = v2.findViewById(R.id.txt_shorts)
                        val txt_ok: TextView = v2.findViewById(R.id.txt_ok)
                        build.setView(v2)
                        val dialog = build.create()
                        dialog.show()
                        txt_path.text = mediaBean.path
                        // The format field gets the height and the length field gets the width,
                        // each in pixels.
                        txt_format.text = "${mediaBean.height}px"
                        txt_lenth.text = "${mediaBean.width}px"
                        txt_hz.text = "" + mediaBean.duration
                        // dateModified is in seconds and Date expects milliseconds.
                        val milliSeconds: Long = mediaBean.dateModified * 1000L

                        // Create a DateFormatter object for displaying date in specified format.
                        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")

                        // Formats with the device's default locale and time zone.
                        var date_modifi = "" + formatter.format(Date(milliSeconds))
                        txt_bitrate.text = "$date_modifi"
                        val bytes: Double = mediaBean.size.toDouble()
                        val kilobyte = bytes / 1024
                        val megabyte = kilobyte / 1024
                        var bb = "KB"
                        var fd = kilobyte
                        if (megabyte < 1) {
                            bb = "KB"
                        } else {
                            fd = megabyte
                            bb = "MB"
                        }
                        var xx = try {
                            DecimalFormat("##.##").format(fd).toDouble()
                        } catch (e: Exception) {
                            fd
                        }
                        // Uses the same KB/MB split and rounding as the row text.
                        txt_size.text = "$xx$bb"
                        if (mediaBean.bucketName != null) {
                            if (mediaBean.bucketName.startsWith(0.toString())) {
                                txt_name.text = "Root"
                            } else {
                                txt_name.text = "" + mediaBean.bucketName
                            }
                        } else {
                            txt_name.text = "Root"
                        }

                        txt_ok.setOnClickListener(DismissClickListener(dialog))


                        // The window is read after show(). Its transparent background leaves only
                        // the inflated layout visible.
                        val window = dialog.window!!
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                })

                mediaHolder.container.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val mediaBean = arrayView[position] as MediaBean
                        val currentVideoPath: String = mediaBean.path
                        // Shadows the bind position with the entry's index in listData. The last
                        // path match wins, and the value stays 0 if nothing matches.
                        var position = 0
                        for (item in 0 until listData.size) {
                            val cteItem = listData[item]
                            if (currentVideoPath == cteItem.path) {
                                position = item
                            }
                        }
                        // Mode 0 is private to the app.
                        val sharedPrefs = context.getSharedPreferences("Video_History", 0)
                        val gson = Gson()
                        // The fallback default marks that no history has been stored yet, and in
                        // that case the list starts empty.
                        val json = sharedPrefs.getString("history_found", "jane_doe")
                        var listVideos: MutableList<MediaBean> = mutableListOf()
                        if (!json!!.startsWith("jane_doe")) {
                            // Supplies the generic list type Gson needs to rebuild MediaBean
                            // objects from the JSON.
                            val type: Type = EmptyListHolder().type
                            val listFolders: MutableList<MediaBean> = gson.fromJson(json, type)
                            // Keep only history entries whose file still exists
                            for (i in 0 until listFolders.size) {
                                val removed: String = listFolders[i].path
                                val dir = File(removed)
                                if (dir.exists()) {
                                    listVideos.add(listFolders[i])
                                }
                            }
                            var mm = 0
                            // Drops saved entries whose path starts with the tapped item's path,
                            // so the item is stored only once, at the end.
                            while (mm < listVideos.size) {
                                val vidd: String = listVideos[mm].path
                                if (vidd.startsWith(listData[position].path)) {
                                    listVideos.removeAt(mm)
                                }
                                mm++
                            }
                        }
                        // The tapped item is appended last, so the newest entry is at the end of
                        // the saved list.
                        listVideos.add(listData[position])
                        val layout2 = sharedPrefs.edit()
                        layout2.putString("history_found", gson.toJson(listVideos))
                        layout2.apply()
                        layout2.commit()
                        // The player receives the file path under the "VideoPath" extra.
                        InterstitialAdManager.showInterstitialThenStart(false,context, Intent(context, PlayerActivity::class.java).putExtra("VideoPath", currentVideoPath))

                    }
                })


            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            3 -> {
                NativeAdViewHolder(ViewUtils.inflateView(context, R.layout.google_native_banner_v, parent, false, ""))
            }

            else -> {

                // fm.albumId is read each time a holder is created. Value 1 selects the second row
                // layout, and any other value uses the default one.
                when (fm.albumId) {
                    0 -> {
                        MediaViewHolder(ViewUtils.inflateView(context, R.layout.photo_item_custome, parent, false, ""))

                    }
                    1 -> {
                        MediaViewHolder(ViewUtils.inflateView(context, R.layout.photo_item_custome2, parent, false, ""))
                    }
                    else -> {
                        MediaViewHolder(ViewUtils.inflateView(context, R.layout.photo_item_custome, parent, false, ""))
                    }
                }

            }
        }
    }
}
