/*
 * Lists the files in TEMP_DIR in a grid or list, lets the user multi-select them, and then deletes
 * them or moves them into a folder under HIDDEN_DIR. LoadFilesTask lists the folder on the UI
 * thread and builds a preview file, size text and, for videos, a duration for each entry off it.
 * It hands the items to onVaultLoaded, which builds a MediaAdapter2. Item clicks toggle absolute
 * paths in selectedPaths, which DeleteTask, RestoreTask and showDoneDialog all read through the
 * activity. An ad slot is filled by loadNativeAd, which reuses the native ad cached in
 * InterstitialAdManager.secondAdItem once one has loaded.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError

import destiny.locker.calculator.hidevideo.photovault.R

import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit

import unnamed.ActionClickListener
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.RandomAdClickListener
import unnamed.BannerClickListener
import unnamed.BaseActivity
import unnamed.DeleteProgressRunnable
import unnamed.BinDialogClickListener as DialogClickListener
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity.DialogDismissListener as DoneClickListener
import com.bumptech.glide.Glide
import unnamed.InterstitialAdManager
import kotlin.jvm.internal.Ref.IntRef
import unnamed.MediaAdapter2
import unnamed.MediaBean
import unnamed.MediaItem2
import unnamed.RestoreProgressRunnable
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ScanCompletedListener
import unnamed.SelectionListener
import unnamed.ViewUtils

/**
 * Implements SelectionListener so the adapter and LoadFilesTask can report clicks and loaded items
 * straight back into this activity.
 */
class RecyclerActivity : BaseActivity(), SelectionListener {

    companion object {
        /**
         * Evaluated once, when the companion is first used, from the external storage root.
         * RestoreTask builds its destination folder beneath it.
         */
        val HIDDEN_DIR: String = Environment.getExternalStorageDirectory().toString() + "/.calculator_locker_dont_delete_me/files/u/r/v/a/s/h/i/"
        /**
         * The folder LoadFilesTask lists. Every file directly inside it becomes one item, whatever
         * its extension.
         */
        val TEMP_DIR = Environment.getExternalStorageDirectory().toString() + "/.calculator_locker_dont_delete_me/files/temp/"

        /**
         * The dialog sits in an ObjectRef so the two shared DialogClickListener instances can
         * reach it from their click handlers.
         */
        fun showAttentionDialog(baseActivity: RecyclerActivity) {
            val dialogArtworkHolder = ObjectRef<Dialog>()
            dialogArtworkHolder.element = Dialog(baseActivity, R.style.Theme_Dialog)
            (dialogArtworkHolder.element as Dialog).setContentView(R.layout.dialog_attention)
            val window = (dialogArtworkHolder.element as Dialog).getWindow()
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            val textView = (dialogArtworkHolder.element as Dialog).findViewById(R.id.txt_cancel) as TextView
            val findViewById = (dialogArtworkHolder.element as Dialog).findViewById(R.id.txt_grant) as TextView
            // The listener gets action code 0 for the cancel view and 1 for the grant view, each
            // with the same holder.
            textView.setOnClickListener(DialogClickListener(0, baseActivity, dialogArtworkHolder))
            findViewById.setOnClickListener(DialogClickListener(1, baseActivity, dialogArtworkHolder))
            (dialogArtworkHolder.element as Dialog).show()
        }

        /**
         * Ends a delete or restore run: reloads the vault, leaves selection mode, and reports how
         * many paths were processed. With b true the text says restore, otherwise deleting.
         */
        fun showDoneDialog(baseActivity: RecyclerActivity, b: Boolean) {
            val imagesPath = baseActivity.filesDir.absolutePath + "/images/"
            val videosPath = baseActivity.filesDir.absolutePath + "/videos/"
            val imagesDir = File(imagesPath)
            val videosDir = File(videosPath)
            // Reloads from TEMP_DIR with the same images and videos preview folders as onCreate,
            // so processed files drop out of the list once the task finishes.
            baseActivity.LoadFilesTask(baseActivity, baseActivity, imagesDir, videosDir).execute()
            if (baseActivity.deleteHeaderLayout != null) {
                baseActivity.deleteHeaderLayout!!.setVisibility(View.GONE)
            }
            if (baseActivity.headerMainLayout != null) {
                baseActivity.headerMainLayout!!.setVisibility(View.VISIBLE)
            }
            if (baseActivity.deleteViewsLayout != null) {
                baseActivity.deleteViewsLayout!!.setVisibility(View.GONE)
            }
            if (baseActivity.adapter != null) {
                baseActivity.adapter!!.setSelected(false)
            }
            val dialogArtworkHolder = ObjectRef<Dialog>()
            dialogArtworkHolder.element = Dialog(baseActivity, R.style.Theme_Dialog_)
            (dialogArtworkHolder.element as Dialog).setContentView(R.layout.dialog_done)
            val window = (dialogArtworkHolder.element as Dialog).getWindow()
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            val textView = (dialogArtworkHolder.element as Dialog).findViewById(R.id.dialog_content) as TextView
            // selectedPaths still holds the paths the task just processed, so its size is the
            // count shown. With 3 deleted items the text reads "3 files deleting".
            if (b) {
                textView.setText("" + baseActivity.selectedPaths.size + " files restore")
            } else {
                textView.setText("" + baseActivity.selectedPaths.size + " files deleting")
            }
            ((dialogArtworkHolder.element as Dialog).findViewById(R.id.btn_ok) as TextView).setOnClickListener(
                DoneClickListener(dialogArtworkHolder)
            )
            (dialogArtworkHolder.element as Dialog).show()
            // The selection is reset only after the count was read above. Moving this line earlier
            // would always report 0 files.
            baseActivity.selectedPaths = ArrayList()
        }
    }

    /**
     * Replaced with a fresh adapter on every onVaultLoaded call. It stays null until the first
     * load finishes, so each use is null-checked.
     */
    var adapter: MediaAdapter2? = null
    var adsLayout: RelativeLayout? = null
    var backImage: ImageView? = null
    var closeImage: ImageView? = null
    var deleteHeaderLayout: LinearLayout? = null
    var deleteImage: ImageView? = null
    var deleteOptionImage: ImageView? = null
    var deleteTextView: AppCompatTextView? = null
    var deleteViewsLayout: LinearLayout? = null
    var editImage: ImageView? = null
    var gridImage: ImageView? = null
    var headerMainLayout: LinearLayout? = null
    /**
     * Set from the saved preference in onVaultLoaded: 0 selects the three-column grid, 1 the
     * vertical list. It is passed to the adapter.
     */
    var layoutMode = 0
    /**
     * The list the adapter shows. onItemClick indexes into it by adapter position, so it must be
     * the same list instance given to the adapter.
     */
    var mediaItems = ArrayList<MediaItem2?>()
    var noVideoLayout: LinearLayout? = null
    var optionSelectLayout: LinearLayout? = null
    /**
     * Opened in onCreate. onVaultLoaded reads the "recycler_layout" int from it.
     */
    var prefs: SharedPreferences? = null
    var prefsEditor: SharedPreferences.Editor? = null
    var progressBar: ProgressBar? = null
    var recyclerView: RecyclerView? = null
    var restoreTextView: AppCompatTextView? = null
    /**
     * Real display width in pixels, read once in onCreate and passed to each new adapter.
     */
    var screenWidth = 0
    var selectCountText: TextView? = null
    /**
     * Absolute paths of the selected items, in click order and without duplicates. It is replaced
     * with a new list rather than cleared, and DeleteTask and RestoreTask read it through the
     * activity while they run.
     */
    var selectedPaths = ArrayList<String>()


    /**
     * Deletes every selected path on a background thread behind a non-cancelable progress dialog,
     * then calls showDoneDialog with false.
     */
    inner class DeleteTask(var context: BaseActivity) :
        AsyncTask<Void?, Int?, Void?>() {
        var currentIndex = 0
        var progressBar: ProgressBar? = null
        var processInfoText: TextView? = null
        var progressDialog: Dialog? = null
        var progressText: TextView? = null
        var totalCount = 0

        public override fun doInBackground(vararg params: Void?): Void? {
            // The loop bound is fixed here, but each pass looks up selectedPaths again, so it
            // depends on the list not being replaced while the task runs.
            val size = selectedPaths.size
            for (i in 0 until size) {
                val file = File(selectedPaths.get(i).toString())
                deleteRecursive(file)
                // Asks the media scanner to rescan the path after deletion so a stale media-store
                // entry for it can be updated.
                MediaScannerConnection.scanFile(
                    this@RecyclerActivity,
                    arrayOf(file.getAbsolutePath()),
                    null,
                    ScanCompletedListener
                )
                totalCount = selectedPaths.size
                val total = totalCount
                currentIndex = i
                if (i > 0) {
                    // Progress is a percentage of items finished before the current one, and
                    // nothing is published for the first item. With 4 paths it reports 25, 50 and
                    // 75, never 100, before the dialog is dismissed.
                    publishProgress(i * 100 / total)
                }
            }
            return null
        }

        public override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // onPreExecute always runs first and creates the dialog, so it is non-null here.
            progressDialog!!.dismiss()
            showDoneDialog(this@RecyclerActivity, false)
        }

        public override fun onPreExecute() {
            super.onPreExecute()
            // The dialog reuses the restore layout, with a "deleting (1/n)" label instead of
            // RestoreTask's "restoring (1/n)".
            progressDialog = Dialog(this.context, R.style.Theme_Dialog_)
            progressDialog!!.setContentView(R.layout.dialog_progress)
            val window = progressDialog!!.getWindow()
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            progressBar = progressDialog!!.findViewById(R.id.progress_horizontal) as ProgressBar?
            processInfoText =
                progressDialog!!.findViewById(R.id.text_process_info) as TextView?
            progressText = progressDialog!!.findViewById(R.id.text_progress) as TextView?
            processInfoText!!.setText(
                processInfoText!!.getText().toString() + this.context.resources
                    .getString(R.string.deleting) + "(1/" + selectedPaths.size + ")"
            )
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        public override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            // onProgressUpdate already runs on the UI thread. The runnable receives this task and
            // the raw values so it can read currentIndex and totalCount and update the dialog
            // views.
            context.runOnUiThread(DeleteProgressRunnable(this, values))
        }
    }

    /**
     * Builds one MediaItem2 per file in TEMP_DIR and delivers the list to listener.onVaultLoaded.
     * imageDir and videoDir hold preview copies derived from the vault files.
     */
    inner class LoadFilesTask(
        var context: Context,
        var listener: SelectionListener,
        var imageDir: File,
        var videoDir: File
    ) :
        AsyncTask<Void?, Void?, Void?>() {
        /**
         * Filled in onPreExecute. It stays null when TEMP_DIR cannot be listed, and then
         * doInBackground adds nothing.
         */
        var files: Array<File>? = null
        var results = ArrayList<MediaItem2?>()

        // Formats milliseconds as h:mm:ss, or mm:ss when there are no hours
        fun formatDuration(millis: Long): String {
            // Any negative input returns "0" instead of a time.
            if (millis < 0) {
                return "0"
            }
            // Whole days are split off and never shown, so only the remainder below 24 hours
            // appears in the result.
            val toDays = TimeUnit.MILLISECONDS.toDays(millis)
            val afterDays = millis - TimeUnit.DAYS.toMillis(toDays)
            val toHours = TimeUnit.MILLISECONDS.toHours(afterDays)
            val afterHours = afterDays - TimeUnit.HOURS.toMillis(toHours)
            val toMinutes = TimeUnit.MILLISECONDS.toMinutes(afterHours)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(afterHours - TimeUnit.MINUTES.toMillis(toMinutes))
            // Hours, minutes and seconds below 10 get a leading zero, larger values keep their
            // plain digits. For 3,725,000 ms that gives "01", "02" and "05".
            var hours = if (toHours < 10) "0$toHours" else ""
            var minutes =
                if (toMinutes < 10) "0$toMinutes" else ""
            val l = if (seconds < 10) "0$seconds" else ""
            if (hours == "") {
                hours = toHours.toString()
            }
            if (minutes == "") {
                minutes = toMinutes.toString()
            }
            var secondsText = l
            if (l == "") {
                secondsText = seconds.toString()
            }
            // A zero hour is dropped, so 65,000 ms gives "01:05" while 3,725,000 ms gives
            // "01:02:05".
            return if (hours == "00" || hours == "0") minutes + ":" + secondsText else hours + ":" + minutes + ":" + secondsText
        }

        // KB below one megabyte, MB above, rounded to two decimals
        fun formatSize(bytes: Long): String {
            val unit: String
            // Sizes are computed in KB first and switch to MB only at 1024 KB and above. For
            // example, 512 bytes gives "0.5KB" and 1,572,864 bytes gives "1.5MB".
            var size = bytes / 1024.0
            val sizeMB = size / 1024.0
            if (sizeMB < 1.0) {
                unit = "KB"
            } else {
                unit = "MB"
                size = sizeMB
            }
            // Rounds to at most two decimals by formatting and parsing back. If parsing fails, the
            // unrounded value is kept. Appending a Double can still produce text such as "2.0MB".
            try {
                val formatted = DecimalFormat("##.##").format(size)
                size = formatted.toDouble()
            } catch (e: java.lang.Exception) {
            }
            return size.toString() + unit
        }

        // ".bin" files are hidden images, all others hidden videos
        public override fun doInBackground(vararg params: Void?): Void? {
            // Each iteration builds the preview file the first time and reuses it on later loads,
            // because the existence check skips writeTransformed when the target is already there.
            if (files != null) {
                val length = files!!.size
                for (i in 0 until length) {
                    val name = files!![i].name
                    // The .png preview name comes from replacing every ".bin" in the name. For
                    // example, "a.bin" previews as imageDir/a.png.
                    if (name.endsWith(".bin")) {
                        val file = File(
                            imageDir,
                            "/" + name.replace(".bin", ".png")
                        )
                        val mediaItem2 =
                            MediaItem2()
                        mediaItem2.path = files!![i].absolutePath
                        mediaItem2.previewPath = file.absolutePath
                        mediaItem2.fileName = files!![i].name
                        // ViewUtils.writeTransformed writes the preview from the vault file. The
                        // size shown below is measured on this preview, not on the vault file.
                        if (!file.exists()) {
                            val sourcePath = files!![i].absolutePath
                            val targetPath = file.absolutePath
                            System.gc()
                            ViewUtils.writeTransformed(sourcePath, targetPath)
                        }
                        mediaItem2.size = formatSize(File(file.absolutePath).length())
                        results.add(mediaItem2)
                    } else {
                        // Files that are not .bin are treated as videos. Only a ".swf" in the name
                        // is changed to ".mp4", and any other name keeps its extension for the
                        // preview file.
                        val videoFile = File(
                            videoDir,
                            "/" + name.replace(".swf", ".mp4")
                        )
                        val videoItem =
                            MediaItem2()
                        videoItem.path = files!![i].absolutePath
                        videoItem.previewPath = videoFile.absolutePath
                        videoItem.fileName = files!![i].name
                        if (!videoFile.exists()) {
                            val sourcePath = files!![i].absolutePath
                            val targetPath = videoFile.absolutePath
                            System.gc()
                            ViewUtils.writeTransformed(sourcePath, targetPath)
                        }
                        // Any failure while reading the preview's metadata is swallowed, which
                        // leaves duration unset for that item while it is still added.
                        try {
                            val mediaMetadataRetriever = MediaMetadataRetriever()
                            mediaMetadataRetriever.setDataSource(
                                this.context,
                                Uri.fromFile(File(videoFile.absolutePath))
                            )
                            // The extracted string is parsed as a Long and passed to
                            // formatDuration as milliseconds. A null result throws on the next
                            // line and lands in the catch.
                            val time = mediaMetadataRetriever.extractMetadata(9)
                            val duration = time!!.toLong()
                            mediaMetadataRetriever.release()
                            videoItem.duration = formatDuration(duration)
                        } catch (e: java.lang.Exception) {
                        }
                        videoItem.size = formatSize(File(videoFile.absolutePath).length())
                        results.add(videoItem)
                    }
                }
            }
            return null
        }

        public override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // Runs on the UI thread, so onVaultLoaded can touch views directly.
            listener.onVaultLoaded(results)
        }

        public override fun onPreExecute() {
            super.onPreExecute()
            // Starts a fresh list so running the same task instance again cannot keep items from
            // an earlier run.
            results = ArrayList<MediaItem2?>()
            val tempDirectory = File(TEMP_DIR)
            if (!imageDir.exists()) {
                imageDir.mkdirs()
            }
            if (!videoDir.exists()) {
                videoDir.mkdirs()
            }
            if (!tempDirectory.exists()) {
                tempDirectory.mkdirs()
            }
            // The listing happens on the UI thread before the background work. listFiles returns
            // null if TEMP_DIR is not a readable directory.
            files = tempDirectory.listFiles()
        }
    }

    /**
     * Moves every selected path into HIDDEN_DIR/Default/ on a background thread behind a progress
     * dialog, then calls showDoneDialog with true.
     */
    inner class RestoreTask(var context: BaseActivity) :
        AsyncTask<Void?, Int?, Void?>() {
        var currentIndex = 0
        var destinationDir = ""
        var progressBar: ProgressBar? = null
        var processInfoText: TextView? = null
        var progressDialog: Dialog? = null
        var progressText: TextView? = null
        var totalCount = 0

        public override fun doInBackground(vararg params: Void?): Void? {
            val size = selectedPaths.size
            for (i in 0 until size) {
                // Each file keeps its own name in the destination. For example, TEMP_DIR/x.bin
                // becomes HIDDEN_DIR/Default/x.bin. Progress is computed as in DeleteTask.
                ViewUtils.renameFile(
                    selectedPaths.get(i).toString(),
                    File(destinationDir + File(selectedPaths.get(i)).name)
                )
                totalCount = selectedPaths.size
                val total = totalCount
                currentIndex = i
                if (i > 0) {
                    publishProgress(i * 100 / total)
                }
            }
            return null
        }

        public override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            progressDialog!!.dismiss()
            showDoneDialog(this@RecyclerActivity, true)
        }

        public override fun onPreExecute() {
            super.onPreExecute()
            val file = File(HIDDEN_DIR)
            if (!file.exists()) {
                file.mkdirs()
            }
            // absolutePath drops HIDDEN_DIR's trailing slash, so appending "/Default/" leaves one
            // separator and a trailing one that doInBackground joins file names onto.
            destinationDir = file.absolutePath + "/Default/"
            if (!File(destinationDir).exists()) {
                File(destinationDir).mkdirs()
            }
            progressDialog = Dialog(this.context, R.style.Theme_Dialog_)
            progressDialog!!.setContentView(R.layout.dialog_progress)
            val window = progressDialog!!.getWindow()
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            progressBar = progressDialog!!.findViewById(R.id.progress_horizontal) as ProgressBar?
            processInfoText =
                progressDialog!!.findViewById(R.id.text_process_info) as TextView?
            progressText = progressDialog!!.findViewById(R.id.text_progress) as TextView?
            processInfoText!!.setText(
                processInfoText!!.getText().toString() + this.context.resources
                    .getString(R.string.restoring) + "(1/" + selectedPaths.size + ")"
            )
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        public override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            // Same hand-off as DeleteTask, with RestoreProgressRunnable updating the dialog from
            // this task's fields.
            context.runOnUiThread(
                RestoreProgressRunnable(
                    this,
                    values
                )
            )
        }
    }

    /**
     * Handles back navigation. In selection mode it leaves that mode, otherwise it hands the
     * activity to InterstitialAdManager.showInterstitialAndFinish.
     */
    fun exitSelectMode() {
        // Selection mode is detected only by the delete header being visible, as onItemClick makes
        // it on the first selection.
        if (deleteHeaderLayout == null || deleteHeaderLayout!!.getVisibility() != View.VISIBLE) {
            InterstitialAdManager.showInterstitialAndFinish(false, this)
            return
        }
        if (deleteHeaderLayout != null) {
            deleteHeaderLayout!!.setVisibility(View.GONE)
        }
        if (headerMainLayout != null) {
            headerMainLayout!!.setVisibility(View.VISIBLE)
        }
        if (deleteViewsLayout != null) {
            deleteViewsLayout!!.setVisibility(View.GONE)
        }
        // Drops the selection without deleting anything, and the adapter is told selection is off
        // so its items can redraw.
        selectedPaths = ArrayList<String>()
        if (adapter != null) {
            adapter!!.setSelected(false)
        }
    }

    /**
     * Fills relativeLayout with a native ad. It uses the cached InterstitialAdManager.secondAdItem
     * when there is one, otherwise it requests a new ad and falls back to promo images on failure.
     */
    fun loadNativeAd(context: Activity?, relativeLayout: RelativeLayout?) {
        if (relativeLayout != null) {
            relativeLayout.removeAllViews()
        }
        relativeLayout
            ?.setLayoutParams(LinearLayout.LayoutParams(-1, -1).apply { gravity = 17 })
        // With no cached ad, a request is built on the appOpenAdUnitId. The method returns after
        // starting it, and the views are filled later by the callbacks below.
        if (InterstitialAdManager.secondAdItem == null) {
            val adUnitId = InterstitialAdManager.appOpenAdUnitId
            val adLoaderDelegate = AdLoader.Builder(
                context!!, adUnitId
            )
            val nativeAdListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                // Caches the ad before binding it, so later calls, such as from onResume, take the
                // cached path instead of requesting again.
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                    InterstitialAdManager.secondAdItem = unifiedNativeAd
                    val inflate = LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
                    val adView = inflate.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                    this@RecyclerActivity.populateAdView(InterstitialAdManager.secondAdItem, adView)
                    relativeLayout?.removeAllViews()
                    relativeLayout?.addView(inflate)
                }
            }
            try {
                adLoaderDelegate.forUnifiedNativeAd(nativeAdListener)
            } catch (e: RemoteException) {
            }
            val adListener = object : AdListener() {
                // Clearing the cache before the recursive call makes loadNativeAd request a fresh
                // ad instead of reshowing the closed one.
                override fun onAdClosed() {
                    InterstitialAdManager.secondAdItem = null
                    relativeLayout?.removeAllViews()
                    loadNativeAd(context!!, relativeLayout)
                }

                // Without a native ad, show a random promo banner or the built-in one
                override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                    // The container is resized to about 1/1.03 of the screen width by a quarter of
                    // it. On a 1080-pixel-wide display that is 1048 by 270 pixels.
                    InterstitialAdManager.secondAdItem = null
                    relativeLayout?.removeAllViews()
                    val widthPixels = ViewUtils.getDisplayMetrics(this@RecyclerActivity.getWindowManager().defaultDisplay).widthPixels
                    relativeLayout?.setLayoutParams(LinearLayout.LayoutParams((widthPixels / 1.03).toInt(), widthPixels / 4).apply { gravity = 17 })
                    val arrayList = InterstitialAdManager.adDisplayListeners
                    // Three outcomes: a non-empty list shows a random entry, an empty list shows
                    // the built-in banner with listener code 0, and a null list shows it with code
                    // 1.
                    if (arrayList != null) {
                        if (arrayList.size > 0) {
                            val randomIndex = IntRef()
                            // The index is kept in an IntRef so RandomAdClickListener receives the
                            // same entry that was drawn.
                            randomIndex.element = Random().nextInt(arrayList.size)
                            val imageView = ImageView(this@RecyclerActivity)
                            // Glide is not started for a destroyed activity. The empty ImageView
                            // and the click listener are still attached.
                            if (!this@RecyclerActivity.isDestroyed()) {
                                val requestManager = Glide.with(this@RecyclerActivity)
                                ViewUtils.loadImage(
                                    arrayList.get(randomIndex.element)!!, requestManager,
                                    imageView
                                )
                            }
                            relativeLayout?.addView(imageView)
                            relativeLayout?.setOnClickListener(
                                RandomAdClickListener(
                                    this@RecyclerActivity, randomIndex
                                )
                            )
                            return
                        }
                        relativeLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                        relativeLayout?.setOnClickListener(
                            BannerClickListener(
                                0, this@RecyclerActivity
                            )
                        )
                        return
                    }
                    relativeLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                    relativeLayout?.setOnClickListener(BannerClickListener(1, this@RecyclerActivity))
                }
            }
            // Each builder step catches RemoteException. If build fails, adLoader stays null and
            // no request is sent.
            try {
                adLoaderDelegate.withAdListener(adListener)
            } catch (e: RemoteException) {
            }
            var adLoader: AdLoader? = null
            try {
                adLoader = adLoaderDelegate.build()
            } catch (e: RemoteException) {
            }
            adLoader?.loadAd(AdRequest.Builder().build())
            return
        }
        // Cached path: binds the stored ad into a newly inflated banner without any network
        // request.
        val bannerView = LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
        val adView = bannerView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
        populateAdView(InterstitialAdManager.secondAdItem, adView)
        relativeLayout?.removeAllViews()
        relativeLayout?.addView(bannerView)
    }

    /**
     * Opens the link with the system VIEW action and ignores any failure to start it, then
     * refreshes the ad slot.
     */
    fun openLink(link: String) {
        try {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(link)))
        } catch (e: java.lang.Exception) {
        }
        loadNativeAd(this, adsLayout)
    }

    /**
     * Binds the ad's media, headline, body and call-to-action into views found by id. The casts
     * assume google_native_banner uses a TextView for the body and headline and a Button for the
     * call to action.
     */
    fun populateAdView(unifiedNativeAd: UnifiedNativeAd?, unifiedNativeAdView: UnifiedNativeAdView) {
        val mediaView =
            unifiedNativeAdView.findViewById(R.id.ad_media) as MediaView
        unifiedNativeAdView.setMediaView(mediaView)
        // The media view was just set, so the ad's media content goes into it.
        if (unifiedNativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(unifiedNativeAd?.getMediaContent())
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline))
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body))
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action))
        val headlineView = unifiedNativeAdView.getHeadlineView() as TextView
        headlineView.setText(unifiedNativeAd?.getHeadline())
        (unifiedNativeAdView.getBodyView() as TextView).setText(unifiedNativeAd?.getBody())
        val cta: Button = unifiedNativeAdView.getCallToActionView() as Button
        cta.setText(unifiedNativeAd?.getCallToAction())
        // Called after every asset view is registered and filled, so the ad is attached to a
        // completely bound view.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd)
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries. Each
     * delete result is ignored, so a file that cannot be removed is skipped silently.
     */
    fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory()) {
            val files = fileOrDirectory.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory()) {
                        deleteRecursive(file)
                    } else {
                        file.delete()
                    }
                }
            }
        }
        // Runs for plain files and for directories once their contents are gone. It also runs when
        // listFiles returned null.
        fileOrDirectory.delete()
    }

    /**
     * Long clicks have no effect here, and selection starts from a normal click.
     */
    override fun onItemLongClick(integer: Int?) {
    }

    override fun onMediaLoaded(arrayList: ArrayList<MediaBean?>) {
    }

    /**
     * Called by LoadFilesTask on the UI thread. It hides the loading spinner, then shows either
     * the list controls or the empty-state layout, and swallows any exception.
     */
    override fun onVaultLoaded(list: ArrayList<MediaItem2?>) {
        try {
            this.mediaItems = list
            progressBar?.visibility = View.GONE
            if (this.mediaItems == null) {
                this.mediaItems = ArrayList()
            }
            if (this.mediaItems != null && this.mediaItems.size > 0) {
                noVideoLayout?.visibility = View.GONE
                gridImage?.visibility = View.VISIBLE
                deleteImage?.visibility = View.VISIBLE
                editImage?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                // A missing preference store or any stored value other than 0 selects the list
                // layout, and 0 selects a three-column grid.
                if (prefs == null || prefs!!.getInt("recycler_layout", 0) != 0) {
                    layoutMode = 1
                    gridImage?.setImageResource(R.drawable.ic_list_show)
                    recyclerView?.setLayoutManager(
                        LinearLayoutManager(
                            this,
                            1,
                            false
                        )
                    )
                } else {
                    layoutMode = 0
                    gridImage?.setImageResource(R.drawable.ic_grid_show)
                    recyclerView?.setLayoutManager(GridLayoutManager(this, 3))
                }
                // A new adapter is built on this.mediaItems itself, which keeps positions reported
                // by the adapter valid for onItemClick.
                adapter = MediaAdapter2(
                    this,
                    this.mediaItems as ArrayList<MediaItem2>,
                    screenWidth,
                    layoutMode,
                    this
                )
                recyclerView?.setAdapter(adapter)
                return
            }
            // Empty vault: the delete, grid and edit controls are hidden along with the list.
            noVideoLayout?.visibility = View.VISIBLE
            deleteImage?.visibility = View.GONE
            gridImage?.visibility = View.GONE
            editImage?.visibility = View.GONE
            recyclerView?.visibility = View.GONE
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onFolderPicked(value: String?, position: Int?) {
    }

    /**
     * Selection is keyed by path, so a second tap on the same item removes it. The first
     * selection shows the delete header.
     */
    override fun onItemClick(integer: Int?) {
        // The adapter's selected flag is read as non-null, and it is false only before the first
        // selection since leaving selection mode.
        if (adapter != null) {
            if (!adapter?.selected!!) {
                deleteHeaderLayout?.visibility = View.VISIBLE
                deleteViewsLayout?.visibility = View.VISIBLE
                headerMainLayout?.visibility = View.INVISIBLE
            }
        }
        // integer must be a valid position in mediaItems, and a null position throws. Paths are
        // compared as strings, so the same path is never stored twice.
        if (selectedPaths.contains(mediaItems.get(integer!!)!!.path.toString())) {
            selectedPaths.remove(mediaItems.get(integer)!!.path.toString())
        } else {
            selectedPaths.add(mediaItems.get(integer)!!.path.toString())
        }
        // Shows selected over total, such as "2 / 5" with two of five items chosen.
        selectCountText?.text = "${selectedPaths.size} / ${mediaItems.size}"
        // When every item is selected the option image switches to its checked state. Any
        // deselection switches it back.
        if (mediaItems.size == selectedPaths.size) {
            deleteOptionImage?.setImageResource(R.drawable.ic_checked)
        } else {
            deleteOptionImage?.setImageResource(R.drawable.ic_circle_unselected_track)
        }
        updateSelectButtons()
        adapter?.setSelected(true)
    }

    /**
     * Reloads with the same preview folders as onCreate, the same reload showDoneDialog triggers.
     */
    override fun onHideCompleted(integer: Int?) {
        var imagesPath = this.filesDir.absolutePath + "/images/"
        var videosPath = this.filesDir.absolutePath + "/videos/"
        var imagesDir = File(imagesPath)
        var videosDir = File(videosPath)
        LoadFilesTask(this, this, imagesDir, videosDir).execute()
    }

    public override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        super.onActivityResult(request, result, data)
        // Only an OK result for request code 20 reloads the vault. Every other result is ignored.
        if (result == RESULT_OK && request == 20) {
            var imagesPath = this.filesDir.absolutePath + "/images/"
            var videosPath = this.filesDir.absolutePath + "/videos/"
            var imagesDir = File(imagesPath)
            var videosDir = File(videosPath)
            LoadFilesTask(this, this, imagesDir, videosDir).execute()
        }
    }

    /**
     * Back never goes straight to the system handler. exitSelectMode decides between leaving
     * selection and handing off to the interstitial manager.
     */
    override fun onBackPressed() {
        exitSelectMode()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recycler)
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Real metrics are used, so the width is the full physical display, not the area left by
        // system bars.
        screenWidth = ViewUtils.getRealDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels
        // The store is opened with mode 0 and kept with its editor for the later layout lookup.
        if (getSharedPreferences("uvs_vidpix", 0)
                .also { prefs = it } != null
        ) {
            prefsEditor = prefs!!.edit()
        }
        deleteImage = findViewById(R.id.img_delete) as ImageView
        restoreTextView = findViewById(R.id.edit_restore) as AppCompatTextView
        deleteTextView = findViewById(R.id.edit_delete) as AppCompatTextView
        deleteOptionImage = findViewById(R.id.img_delet_option) as ImageView
        gridImage = findViewById(R.id.img_grid) as ImageView
        closeImage = findViewById(R.id.img_close) as ImageView
        selectCountText = findViewById(R.id.txt_select_delete) as TextView
        deleteViewsLayout = findViewById(R.id.linear_delete_views) as LinearLayout
        deleteHeaderLayout = findViewById(R.id.linear_delete_header) as LinearLayout
        headerMainLayout = findViewById(R.id.linear_header_main) as LinearLayout
        editImage = findViewById(R.id.ic_browser_edit) as ImageView
        backImage = findViewById(R.id.img_back) as ImageView
        progressBar = findViewById(R.id.progressbar) as ProgressBar
        noVideoLayout = findViewById(R.id.noVideo) as LinearLayout
        recyclerView = findViewById(R.id.recycler_views) as RecyclerView
        optionSelectLayout = findViewById(R.id.linear_option_select) as LinearLayout
        // The first load starts before the listeners are attached. Its result arrives later
        // through onVaultLoaded, which fills the list.
        LoadFilesTask(
            this, this, File((this.filesDir.absolutePath + "/images/")),
            File((this.filesDir.absolutePath + "/videos/"))
        ).execute()
        // Each control shares ActionClickListener with a distinct code from 0 to 7 that tells the
        // listener which control was tapped.
        deleteImage?.setOnClickListener(
            ActionClickListener(
                0, this
            )
        )
        closeImage?.setOnClickListener(ActionClickListener(1, this))
        optionSelectLayout?.setOnClickListener(
            ActionClickListener(
                2, this
            )
        )
        restoreTextView?.setOnClickListener(ActionClickListener(3, this))
        deleteTextView?.setOnClickListener(ActionClickListener(4, this))
        editImage?.setOnClickListener(ActionClickListener(5, this))
        gridImage?.setOnClickListener(ActionClickListener(6, this))
        backImage?.setOnClickListener(ActionClickListener(7, this))
    }

    public override fun onResume() {
        super.onResume()
        // The ad container is looked up on every resume and refilled, from the cache once a native
        // ad has loaded.
        adsLayout = findViewById(R.id.relative_view_ads)
        loadNativeAd(this, adsLayout)
    }

    /**
     * Restore and delete are enabled only while at least one path is selected. An empty selection
     * disables both.
     */
    fun updateSelectButtons() {
        if (selectedPaths == null) {
            selectedPaths = ArrayList()
        }
        if ((selectedPaths == null || selectedPaths.size <= 0)) {
            restoreTextView?.setEnabled(false)
            deleteTextView?.setEnabled(false)
            return
        }
        restoreTextView?.setEnabled(true)
        deleteTextView?.setEnabled(true)
    }

}
