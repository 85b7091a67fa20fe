/*
 * Shows videos kept in hidden folders on external storage as a grid or a list, and runs the file
 * operations on them: hiding picked videos by encoding them into a hidden folder, restoring them
 * to a public Videos folder, moving them between hidden folders and moving them to a temp folder.
 * LoadVideosTask scans the hidden folders and writes a playable copy of each hidden file under the
 * app's files/videos directory. It hands the list back through onVaultLoaded, which rebuilds the
 * adapter. The hide, unhide and recycle tasks show a progress dialog, and all four file tasks end
 * by reloading the list and showing a done dialog with a file count. Tapping an item toggles its
 * path in selectedPaths and switches the headers into selection mode; the move task reads that
 * list directly, and the move, unhide and recycle done dialogs report its size and then clear it.
 * A native ad or a fallback banner fills the ad container on every resume.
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
import android.view.Gravity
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
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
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
import java.util.Random
import java.util.concurrent.TimeUnit
import unnamed.RandomAdClickListener
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.BannerClickListener
import unnamed.BaseActivity
import unnamed.HideProgressRunnable
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref.IntRef
import unnamed.InterstitialAdManager
import unnamed.MediaAdapter2
import unnamed.MediaBean
import unnamed.MediaItem2
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.DismissDialogListener as MoveDoneClickListener
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.DismissDialogListener
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.DismissDialogListener as RecycleDoneClickListener
import unnamed.RecycleProgressRunnable
import unnamed.SelectionListener
import unnamed.VaultCrypto
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.DismissDialogListener as UnhideDoneClickListener
import unnamed.UnhideProgressRunnable
import unnamed.ViewUtils
import unnamed.VideoActivityClickListener

/**
 * Acts as the SelectionListener passed to MediaAdapter2, LoadVideosTask and HideVideosTask, so
 * taps and task results come back through onItemClick, onVaultLoaded and onHideCompleted.
 */
class VideoActivity : BaseActivity(), SelectionListener {
    
    var gridButton: ImageView? = null
    var closeButton: ImageView? = null
    var browserEditButton: ImageView? = null
    var backButton: ImageView? = null
    var deleteOptionButton: ImageView? = null
    var recyclerView: RecyclerView? = null
    /**
     * 0 means a three-column grid and 1 a vertical list; it is set from the "video_layout"
     * preference each time an adapter is built and is passed to MediaAdapter2.
     */
    var layoutMode: Int = 0
    var progressBar: ProgressBar? = null
    var actionMenu: FloatingActionMenu? = null
    var addMediaButton: FloatingActionButton? = null
    var cameraButton: FloatingActionButton? = null
    var adapter: MediaAdapter2? = null
    /**
     * Real display width in pixels, read once in onCreate and passed to every MediaAdapter2 that
     * is created.
     */
    var screenWidth: Int = 0
    @JvmField
    var selectedPaths: ArrayList<String> = ArrayList()
    /**
     * Items shown in the list. onVaultLoaded replaces this list wholesale, and onItemClick indexes
     * it by adapter position.
     */
    var videoItems: ArrayList<MediaItem2> = ArrayList()

  
    /**
     * Path of the file handled by request 30: it is hidden on RESULT_OK and deleted on a cancelled
     * result. It is saved in onSaveInstanceState so it survives recreation of the activity before
     * the result arrives.
     */
    var pendingPath: String=""

    var videoUri: Uri? = null

    var selectCountText: TextView? = null

    /**
     * Preferences file "uvs_vidpix". HideVideosTask opens the same file again to read the
     * "foldername" key.
     */
    var prefs: SharedPreferences? = null
    var prefsEditor: SharedPreferences.Editor? = null
    var mainHeader: LinearLayout? = null
    /**
     * Its visibility acts as the selection-mode flag: exitSelectionMode checks whether it is
     * VISIBLE.
     */
    var deleteHeader: LinearLayout? = null
    var deleteViews: LinearLayout? = null

    var renameButton: AppCompatTextView? = null
    var moveButton: AppCompatTextView? = null
    var unhideButton: AppCompatTextView? = null
    var deleteButton: AppCompatTextView? = null
    var optionSelectLayout: LinearLayout? = null
    /**
     * Ad container. It is looked up in onResume, and openLink reloads the ad into it.
     */
    var adLayout: RelativeLayout? = null

    var noVideoLayout: LinearLayout? = null

    /**
     * Back never finishes the activity directly: exitSelectionMode either leaves selection mode or
     * hands finishing over to InterstitialAdManager.
     */
    override fun onBackPressed() {
        exitSelectionMode()
    }

    /**
     * In selection mode, restores the normal header and the action menu, hides the bottom action
     * bar, drops the selection and tells the adapter to leave its selected state. Otherwise it
     * calls InterstitialAdManager.showInterstitialAndFinish with false.
     */
    fun exitSelectionMode() {
        if (deleteHeader?.visibility == View.VISIBLE) {
            deleteHeader?.visibility = View.GONE
            mainHeader?.visibility = View.VISIBLE
            actionMenu?.visibility = View.VISIBLE
            deleteViews?.visibility = View.GONE
            selectedPaths = ArrayList<String>()
            adapter?.setSelected(false)
        } else {
            InterstitialAdManager.showInterstitialAndFinish(false, this)
        }
    }

    /**
     * Dispatches on the request code. Codes 10 and 30 hide videos, 20 only reloads the list, and a
     * cancelled result (RESULT_CANCELED is 0) for 30 deletes the file at pendingPath. Any other
     * combination is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            resultCode == RESULT_OK && requestCode == 10 -> {
                val extras = data?.extras
                // A result for request 10 must carry extras; one without extras throws here. The
                // "hidingList" key holds the absolute paths of the files to hide.
                val hidingthumbList = extras!!.getStringArrayList("hidingList")
                StringBuilder().append("size==").append(hidingthumbList?.size).toString()
                if (hidingthumbList != null) {
                    // Before hiding starts, builds a fresh adapter over the current videoItems,
                    // using the layout chosen from "video_layout" (0 gives a 3-column grid,
                    // anything else a vertical list). The list therefore replaces the empty state
                    // while the task runs. HideVideosTask then calls onHideCompleted, which
                    // reloads the list.
                    noVideoLayout?.visibility = View.GONE
                    progressBar?.visibility = View.VISIBLE
                    if (prefs != null && prefs!!.getInt("video_layout", 0) == 0) {
                        layoutMode = 0
                        gridButton?.setImageResource(R.drawable.ic_grid_show)
                        val gridLayoutManager = GridLayoutManager(this, 3)
                        recyclerView?.layoutManager = gridLayoutManager
                    } else {
                        layoutMode = 1
                        gridButton?.setImageResource(R.drawable.ic_list_show)
                        val linearLayoutManager = LinearLayoutManager(this, 1, false)
                        recyclerView?.layoutManager = linearLayoutManager
                    }
                    MediaAdapter2(this, this.videoItems, screenWidth, layoutMode, this@VideoActivity).also {
                        adapter = it
                    }
                    recyclerView?.adapter = adapter
                    HideVideosTask(hidingthumbList, this, this).execute()
                }
            }
            resultCode == RESULT_OK && requestCode == 20 -> {
                val directory = File("${this.filesDir.absolutePath}/videos/")
                LoadVideosTask(this, this, directory).execute()
            }
            resultCode == RESULT_OK && requestCode == 30 -> {
                noVideoLayout?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
                if (prefs != null && prefs!!.getInt("video_layout", 0) == 0) {
                    layoutMode = 0
                    gridButton?.setImageResource(R.drawable.ic_grid_show)
                    val gridLayoutManager2 = GridLayoutManager(this, 3)
                    recyclerView?.layoutManager = gridLayoutManager2
                } else {
                    layoutMode = 1
                    gridButton?.setImageResource(R.drawable.ic_list_show)
                    val linearLayoutManager2 = LinearLayoutManager(this, 1, false)
                    recyclerView?.layoutManager = linearLayoutManager2
                }
                MediaAdapter2(this, videoItems, screenWidth, layoutMode, this@VideoActivity).also {
                    adapter = it
                }
                recyclerView?.adapter = adapter
                // Hides only the single file at pendingPath, wrapped in a one-element list so
                // HideVideosTask can take it.
                ArrayList<String>().also { pendingList ->
                    pendingList.add(pendingPath)
                    HideVideosTask(pendingList, this, this).execute()
                }
            }
            resultCode == 0 && requestCode == 30 -> File(pendingPath).delete()
            else -> {
            }
        }
    }

    /**
     * Moves each selected file into the subfolder of hiddenDir named by folderPath and keeps its
     * file name. The context parameter is not used.
     */
    inner class MoveVideosTask(context: Context, val folderPath: String) : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg params: Void?): Void? {
            // Only hiddenDir itself is created here. renameTo needs the folderPath subfolder to
            // exist already.
            File(hiddenDir).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
                val i = selectedPaths.size
                for (i2 in 0 until i) {
                    // Example: "/x/clip.swf" with folderPath "Trips" becomes hiddenDir +
                    // "/Trips/clip.swf". hiddenDir already ends in a slash, and File normalizes
                    // the doubled slash.
                    val file = File(it.absolutePath + "/" + this.folderPath + "/" + File(
                        selectedPaths[i2]).name
                    )
                    File(selectedPaths[i2]).renameTo(file)
                }
                return null
            }
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // Runs on the main thread after all renames. It reloads the list, leaves selection
            // mode and shows the done dialog.
            val directory = File("${this@VideoActivity.filesDir.absolutePath}/videos/")
            LoadVideosTask(this@VideoActivity, this@VideoActivity, directory).execute()
            deleteHeader?.visibility = View.GONE
            mainHeader?.visibility = View.VISIBLE
            actionMenu?.visibility = View.VISIBLE
            deleteViews?.visibility = View.GONE
            adapter?.setSelected(false)
            // ObjectRef wraps the dialog so the OK button's listener receives the dialog it
            // belongs to.
            ObjectRef<Dialog>().also { sz ->
                Dialog(this@VideoActivity, (R.style.Theme_Dialog_)).also {
                    sz.element = it
                }
                sz.element.setContentView(R.layout.dialog_done)
                val window = sz.element.window
                if (window != null) {
                    ViewUtils.setWindowBackgroundColor(0, window)
                }
                val dialogContent = sz.element.findViewById<TextView>(R.id.dialog_content)
                // The count is read before selectedPaths is replaced a few lines below; in the
                // reverse order the dialog would always report 0 files.
                StringBuilder().append(selectedPaths.size).append(" files move to the ").append(this.folderPath).toString().also {
                    dialogContent.text = it
                }
                selectedPaths = ArrayList()
                sz.element.findViewById<TextView>(R.id.btn_ok).setOnClickListener(MoveDoneClickListener(sz))
                sz.element.show()
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }
    }

    /**
     * Encodes each path in hideList into the folder named by the "foldername" preference under
     * hiddenDir, deletes each source file and finally reports how many paths it was given to
     * listener.onHideCompleted.
     */
    inner class HideVideosTask(var hideList: ArrayList<String>, var context: BaseActivity, var listener: SelectionListener) : AsyncTask<Void, Int, Void>() {
        var progressDialog: Dialog? = null
        var totalCount = 0
        var currentIndex = 0
        var progressBar: ProgressBar? = null
        var processInfoText: TextView? = null
        var progressText: TextView? = null

        /**
         * Set in onPreExecute, which AsyncTask runs on the main thread before doInBackground, so
         * it is always initialized by the time the loop reads it.
         */
        lateinit var folderPath: String
        var prefs: SharedPreferences? = null
        var prefsEditor: SharedPreferences.Editor? = null

        override fun doInBackground(vararg params: Void?): Void? {
            for (i in hideList.indices) {
                val file = File(hideList[i])

                // Drops the directory and the extension: "/DCIM/clip.mp4" gives "clip".
                // ViewUtils.uniqueFile then names the output after "clip.swf" inside folderPath.
                val temp = hideList[i].substringAfterLast("/").substringBeforeLast(".")
                val out = ViewUtils.uniqueFile(folderPath, temp + ".swf")
                // The encoded copy is written before the source is deleted. The original path is
                // scanned after deletion so the media scanner re-reads that location.
                encryptVideo(out, file.absolutePath)
                deleteRecursive(File(hideList[i]))
                scanVideoFile(file)

                totalCount = hideList.size
                currentIndex = i
                // No progress is published for the first file (i = 0). For later files, the index
                // is scaled against totalCount with ViewUtils.scaleInt.
                if (i > 0) {
                    publishProgress(ViewUtils.scaleInt(currentIndex, 100, totalCount))
                }
            }

            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // progressDialog is always set by onPreExecute before this runs.
            progressDialog!!.dismiss()
            listener.onHideCompleted(hideList.size)
        }


        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = Dialog(context, R.style.Theme_Dialog_)
            progressDialog!!.setContentView(R.layout.dialog_progress)
            val window = progressDialog!!.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            progressBar = progressDialog!!.findViewById(R.id.progress_horizontal)
            processInfoText = progressDialog!!.findViewById(R.id.text_process_info)
            progressText = progressDialog!!.findViewById(R.id.text_progress)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()

            // Reads the target folder name. An empty value is replaced with "Default" and stored,
            // so on a first run the videos are hidden into hiddenDir + "Default/", which is
            // created if missing.
            prefs = context.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE)

            prefsEditor = prefs?.edit()
            var folderName = prefs?.getString("foldername", "").toString()

            if (folderName == "") {
                prefsEditor?.putString("foldername", "Default")
                prefsEditor?.commit()
                prefsEditor?.apply()
                folderName = prefs?.getString("foldername", "").toString()
            }
            val folder: File = File(hiddenDir + "" + folderName + "/")
            if (!folder.exists()) {
                folder.mkdirs()
            }
            folderPath = folder.absolutePath
        }


        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            // Hands this task and the progress values to HideProgressRunnable, which runs on the
            // UI thread through context.
            context.runOnUiThread(HideProgressRunnable(this, progress))
        }
    }

    /**
     * Moves each path in hideList into tempDir under a unique name, then reloads the list and
     * reports the count in a done dialog.
     */
    inner class RecycleVideosTask(var hideList: ArrayList<String>) : AsyncTask<Void, Int, Void>() {
        lateinit var progressDialog: Dialog
        var totalCount = 0
        var currentIndex = 0
        var progressBar: ProgressBar? = null
        var processInfoText: TextView? = null
        var progressText: TextView? = null

        override fun doInBackground(vararg params: Void?): Void? {
            val folder = File(tempDir)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            for (i in hideList.indices) {
                // ViewUtils.uniqueFile picks the target inside tempDir from the file's own name,
                // and ViewUtils.renameFile then moves the source there.
                val file = ViewUtils.uniqueFile(folder.absolutePath, File(hideList[i]).name)
                ViewUtils.renameFile(hideList[i].toString(), file)
                totalCount = hideList.size
                currentIndex = i
                if (i > 0) {
                    publishProgress(ViewUtils.scaleInt(currentIndex, 100, totalCount))
                }
            }
            return null
        }

        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            runOnUiThread(RecycleProgressRunnable(this, progress))
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // progressDialog is lateinit; it is set in onPreExecute, which AsyncTask always runs
            // first.
            progressDialog.dismiss()
            val directory = File("${this@VideoActivity.filesDir.absolutePath}/videos/")
            LoadVideosTask(this@VideoActivity, this@VideoActivity, directory).execute()
            deleteHeader?.visibility = View.GONE
            mainHeader?.visibility = View.VISIBLE
            actionMenu?.visibility = View.VISIBLE
            deleteViews?.visibility = View.GONE
            adapter?.setSelected(false)
            val sz = ObjectRef<Dialog>().also {
                it.element=Dialog(this@VideoActivity, R.style.Theme_Dialog_)
            }
            sz.element.setContentView(R.layout.dialog_done)
            val window = sz.element.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }

            val dialogContent = sz.element.findViewById<TextView>(R.id.dialog_content)
            // Counts selectedPaths before the list is replaced below, so the dialog shows the
            // number of files that were selected.
            dialogContent.text = StringBuilder("")
                .append(selectedPaths.size)
                .append(" files move to the recycle bin")
                .toString()
            selectedPaths = ArrayList()
            sz.element.findViewById<TextView>(R.id.btn_ok)
                .setOnClickListener(RecycleDoneClickListener( sz))
            sz.element.show()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = Dialog(this@VideoActivity, R.style.Theme_Dialog_)
            progressDialog.setContentView(R.layout.dialog_progress)
            val window = progressDialog.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            progressBar = progressDialog.findViewById(R.id.progress_horizontal)
            processInfoText = progressDialog.findViewById(R.id.text_process_info)
            progressText = progressDialog.findViewById(R.id.text_progress)
            // The first caption is the "deleting" string followed by "(1/N)"; for 4 files it ends
            // in "(1/4)". Later text comes from RecycleProgressRunnable.
            processInfoText!!.text =
                StringBuilder()
                    .append(
                resources.getString(R.string.deleting)
            ).append("(1/")
                        .append(hideList.size)
                        .append(")")
                        .toString()
            progressDialog.setCancelable(false)
            progressDialog.show()
        }

    }
    /**
     * Restores each hidden path in hideList as an .mp4 file in videosDir through decryptVideo. It
     * then deletes the hidden file and scans the new one so it appears in the media store.
     */
    inner class UnhideVideosTask(var hideList: ArrayList<String>, var context: BaseActivity) : AsyncTask<Void, Int, Void>() {
        lateinit var progressDialog: Dialog
        var totalCount = 0
        var currentIndex = 0

        var progressBar: ProgressBar? = null
        var processInfoText: TextView? = null
        var progressText: TextView? = null

        override fun doInBackground(vararg params: Void?): Void? {
            for (i in hideList.indices) {
                val fileinput = File(hideList[i].toString())
                // Takes the part of the name between the last slash and the last dot:
                // ".../Default/clip.swf" gives "clip", which is written as videosDir +
                // "/clip.mp4". A path with no dot after its last slash makes substring throw.
                val temp = hideList[i].substring(hideList[i].lastIndexOf("/") + 1, hideList[i].lastIndexOf("."))
                val out = File(videosDir + "/" + temp + ".mp4")

                decryptVideo(fileinput.absolutePath, out.absolutePath)
                deleteRecursive(File(hideList[i].toString()))
                scanVideoFile(out)

                totalCount = hideList.size
                currentIndex = i
                if (i > 0) {
                    publishProgress(ViewUtils.scaleInt(currentIndex, 100, totalCount))
                }
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            progressDialog.dismiss()

            val directory = File("${this@VideoActivity.filesDir.absolutePath}/videos/")
            LoadVideosTask(this@VideoActivity, this@VideoActivity, directory).execute()
            deleteHeader?.visibility = View.GONE
            mainHeader?.visibility = View.VISIBLE
            actionMenu?.visibility = View.VISIBLE
            deleteViews?.visibility = View.GONE
            adapter?.setSelected(false)
            val sz = ObjectRef<Dialog>().also {
                it.element=Dialog(this@VideoActivity, R.style.Theme_Dialog_)
            }
            sz.element.setContentView(R.layout.dialog_done)
            val window = sz.element.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            val dialogContent = sz.element.findViewById<TextView>(R.id.dialog_content)
            dialogContent.text = StringBuilder("").append(this@VideoActivity.selectedPaths.size)
                .append(" files unhide and show to gallery").toString()
            selectedPaths = ArrayList()
            sz.element.findViewById<TextView>(R.id.btn_ok)
                .setOnClickListener(UnhideDoneClickListener(sz))
            sz.element.show()
        }

        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            context.runOnUiThread(UnhideProgressRunnable(this, progress))
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Creates videosDir before doInBackground writes any output into it.
            val file = File(videosDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            file.absolutePath
            progressDialog = Dialog(context, R.style.Theme_Dialog_)
            progressDialog.setContentView(R.layout.dialog_progress)
            val window = progressDialog.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            progressBar = progressDialog.findViewById(R.id.progress_horizontal)
            processInfoText = progressDialog.findViewById(R.id.text_process_info)
            progressText = progressDialog.findViewById(R.id.text_progress)
            // The first caption is the "decrypting" string followed by "(1/N)". Later updates come
            // from UnhideProgressRunnable.
            processInfoText!!
                .text = StringBuilder().append(context.resources.getString(
                R.string.decrypting
            )).append("(1/")
                        .append(hideList.size)
                        .append(")")
                        .toString()
            progressDialog.setCancelable(false)
            progressDialog.show()
        }

    }
    /**
     * Shows the cached native ad in the given container, or loads a new one.
     * When loading fails, a random custom banner or the default banner is shown instead.
     *
     * @param mcontext       context
     * @param adContainer view that holds the ad banner
     */
    fun loadAd(mcontext: Activity, adContainer: RelativeLayout?) {
        // Clears the container and stretches it to fill its parent so a native ad can fill it. The
        // failure branch below resizes it for a banner.
        adContainer?.removeAllViews()
        val layoutPrms_rootFrame = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
        )
        layoutPrms_rootFrame.gravity = Gravity.CENTER
        adContainer?.setLayoutParams(layoutPrms_rootFrame)
        // InterstitialAdManager.secondAdItem caches one loaded native ad across calls. When it is
        // set, the else branch inflates and shows that ad without making a new request.
        if (InterstitialAdManager.secondAdItem == null) {
            val appOpenAdUnitId = InterstitialAdManager.appOpenAdUnitId
            val delegate = AdLoader.Builder(
                mcontext,
                appOpenAdUnitId)
            // On load, caches the ad first, then fills the google_native_banner layout with it and
            // replaces whatever the container holds.
            val nativeAdListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                    InterstitialAdManager.secondAdItem = ad
                    val adView =
                        LayoutInflater.from(mcontext).inflate(R.layout.google_native_banner, null)
                    val unifiedNativeAdView =
                        adView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                    populateUnifiedNativeAdView(
                        InterstitialAdManager.secondAdItem,
                        unifiedNativeAdView
                    )
                    adContainer?.removeAllViews()
                    adContainer?.addView(adView)
                }
            }
            try {
                delegate.forUnifiedNativeAd(nativeAdListener)
            } catch (ignored: RemoteException) {
            }
            // When the ad is closed, the cache is cleared and loadAd is called again, so a fresh
            // request is made.
            val adListener = object : AdListener() {
                     override fun onAdClosed() {
                         InterstitialAdManager.secondAdItem = null
                         adContainer?.removeAllViews()
                         loadAd(mcontext, adContainer)
                    }

                    // On failure, clears the cache and shows a fallback banner sized from the
                    // screen width. With a 1080 px wide screen, the container becomes 1048 by 270
                    // px.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        InterstitialAdManager.secondAdItem = null
                        adContainer?.removeAllViews()
                        val widthPixels = ViewUtils.getDisplayMetrics(windowManager.defaultDisplay).widthPixels
                        val params = LinearLayout.LayoutParams(
                            (widthPixels / 1.03).toInt(),
                            widthPixels / 4
                        )
                        params.gravity = Gravity.CENTER
                        adContainer?.setLayoutParams(params)
                        // If adDisplayListeners has entries, one is picked at random and its image
                        // is loaded into a new ImageView with Glide; the load is skipped once the
                        // activity is destroyed. The picked index is passed in an IntRef to the
                        // click listener. An empty list shows the tiktik_bannr drawable with
                        // BannerClickListener(0), and a null list shows the same drawable with
                        // BannerClickListener(1).
                        if (InterstitialAdManager.adDisplayListeners != null) {
                            if (InterstitialAdManager.adDisplayListeners!!.size > 0) {
                                val random = Random()
                                val rz = IntRef().also {
                                    it.element = random.nextInt(InterstitialAdManager.adDisplayListeners!!.size)
                                }
                                val adImage = ImageView(this@VideoActivity)
                                if (!this@VideoActivity.isDestroyed) {
                                    val imageLoader = Glide.with(this@VideoActivity)
                                    ViewUtils.loadImage(
                                        InterstitialAdManager.adDisplayListeners!!.get(rz.element)!!,
                                        imageLoader,
                                        adImage
                                    )
                                }
                                adContainer?.addView(adImage)
                                adContainer?.setOnClickListener(RandomAdClickListener(this@VideoActivity, rz))
                            } else {
                                adContainer?.setBackgroundResource(R.drawable.tiktik_bannr)
                                adContainer?.setOnClickListener(BannerClickListener(0, this@VideoActivity))
                            }
                        } else {
                            adContainer?.setBackgroundResource(R.drawable.tiktik_bannr)
                            adContainer?.setOnClickListener(BannerClickListener(1, this@VideoActivity))
                        }
                    }
                }
            try {
                delegate.withAdListener(adListener)
            } catch (ignored: RemoteException) {
            }
            // If build() throws RemoteException, adRequest stays null, and the safe call then
            // makes no request.
            var adRequest: AdLoader? = null
            try {
                adRequest = delegate.build()
            } catch (ignored: RemoteException) {
            }
            adRequest?.loadAd(AdRequest.Builder().build())
        } else {
            val adView: View =
                LayoutInflater.from(mcontext).inflate(R.layout.google_native_banner, null)
            val unifiedNativeAdView = adView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateUnifiedNativeAdView(
                InterstitialAdManager.secondAdItem,
                unifiedNativeAdView
            )
            adContainer?.removeAllViews()
            adContainer?.addView(adView)
        }
    }

    /**
     *
     * opens the link in a browser, then reloads the ad banner
     *
     * @param link url to open
     */
    fun openLink(link: String) {
        // Any exception from starting the viewer, such as ActivityNotFoundException when no app
        // handles the link, is swallowed. The ad is still reloaded into adLayout, which onResume
        // must already have set.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        } catch (ignored: Exception) {
        }
        loadAd(this, adLayout)
    }

    /**
     * Registers the media view, binds the headline, body and call-to-action fields through
     * ViewUtils helpers, and attaches nativeAd with setNativeAd only after the fields are filled.
     * Each helper's return value is cast to the view type the next step needs.
     */
    fun populateUnifiedNativeAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {
        val mediamView = ViewUtils.findViewRequired(
            adView,
            "adView",
            R.id.ad_media,
            "adView.findViewById(R.id.ad_media)"
        ) as MediaView
        adView.setMediaView(mediamView)
        if (adView.getMediaView() != null) {
            mediamView.setMediaContent(nativeAd?.mediaContent)
        }
        ViewUtils.bindAdViews(mediamView,
            ImageView.ScaleType.CENTER_CROP,
            adView,
            R.id.ad_headline, R.id.ad_body)

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        val headlineView = adView.headlineView as TextView
        val bodyView: TextView =
            ViewUtils.bindBodyText(headlineView, nativeAd?.headline, adView,
                "null cannot be cast to non-null type android.widget.TextView") as TextView
        (ViewUtils.setCallToActionText(bodyView, nativeAd?.body, adView,
            "null cannot be cast to non-null type android.widget.Button")
                as Button).setText(nativeAd?.callToAction)
        adView.setNativeAd(nativeAd)
    }

    override fun onResume() {
        super.onResume()
        // The container is looked up again on every resume, and either a fresh ad or the cached
        // one is loaded into it.
        adLayout = findViewById(R.id.relative_view_ads)
        loadAd(this, adLayout)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps pendingPath across recreation of the activity; onCreate reads it back.
        outState.putString("pendingPath", pendingPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored first, so a request-30 result that arrives after recreation still knows which
        // file to hide or delete.
        pendingPath = savedInstanceState?.getString("pendingPath") ?: ""
        setContentView(R.layout.activity_video)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        screenWidth = ViewUtils.getRealDisplayMetrics(
            windowManager.defaultDisplay
        ).widthPixels
        prefs = getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE)
        prefsEditor = prefs?.edit()

        renameButton = findViewById(R.id.edit_rename)
        moveButton = findViewById(R.id.edit_move)
        unhideButton = findViewById(R.id.edit_unhide)
        deleteButton = findViewById(R.id.edit_delete)
        deleteOptionButton = findViewById(R.id.img_delet_option)
        gridButton = findViewById(R.id.img_grid)
        closeButton = findViewById(R.id.img_close)

        selectCountText = findViewById(R.id.txt_select_delete)
        deleteViews = findViewById(R.id.linear_delete_views)
        deleteHeader = findViewById(R.id.linear_delete_header)
        mainHeader = findViewById(R.id.linear_header_main)
        browserEditButton = findViewById(R.id.ic_browser_edit)
        backButton = findViewById(R.id.img_back)
        progressBar = findViewById(R.id.progressbar)
        noVideoLayout = findViewById(R.id.noVideo)
        recyclerView = findViewById(R.id.recycler_views)
        actionMenu = findViewById(R.id.floatingActionLayout)
        addMediaButton = findViewById(R.id.fa_button_add_media)
        cameraButton = findViewById(R.id.fa_button_camera)
        optionSelectLayout = findViewById(R.id.linear_option_select)

        actionMenu?.setClosedOnTouchOutside(true)

        // The list is built from playable copies written into filesDir/videos. LoadVideosTask
        // creates that directory if it is missing.
        val directory = File("${this.filesDir.absolutePath}/videos/")

        LoadVideosTask(this, this, directory).execute()


        // Each VideoActivityClickListener gets a code for the control it is attached to: 0 and 1
        // for the two floating buttons, 2 to 10 for the header and action-bar controls.
        closeButton?.setOnClickListener(VideoActivityClickListener(2,this))
        optionSelectLayout?.setOnClickListener(VideoActivityClickListener(3,this))
        renameButton?.setOnClickListener(VideoActivityClickListener(4,this))
        moveButton?.setOnClickListener(VideoActivityClickListener(5,this))
        unhideButton?.setOnClickListener(VideoActivityClickListener(6,this))
        deleteButton?.setOnClickListener(VideoActivityClickListener(7,this))
        browserEditButton?.setOnClickListener(VideoActivityClickListener(8,this))
        gridButton?.setOnClickListener(VideoActivityClickListener(9,this))
        backButton?.setOnClickListener(VideoActivityClickListener(10,this))
        addMediaButton?.setOnClickListener(VideoActivityClickListener(0,this))
        cameraButton?.setOnClickListener(VideoActivityClickListener(1,this))
    }



    // Writes the encoded content of the file at [path] to [outFile].
    fun encryptVideo(outFile: File, path: String) {
        System.gc()
        VaultCrypto.encrypt(File(path), outFile)
    }

    // Restores the hidden file at [input] as a playable video at [output].
    fun decryptVideo(input: String, output: String) {
        System.gc()
        ViewUtils.writeTransformed(input, output)
    }

    /**
     * Deletes children before their parent because File.delete removes only empty directories.
     * listFiles returns null for a plain file or on an I/O error, and then only the path itself is
     * deleted.
     */
    fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            val files = fileOrDirectory.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        deleteRecursive(file)
                    } else {
                        file.delete()
                    }
                }
            }
        }
        fileOrDirectory.delete()
    }

    fun scanVideoFile(file: File) {
        // Always passes "video/mp4" as the MIME type, whatever the file's extension;
        // ScanCompletedListener receives the scan result.
        MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), arrayOf("video/mp4"), ScanCompletedListener)

    }

    /**
     * HideVideosTask calls this on the main thread with the number of files it was given. It shows
     * the done dialog with that count and reloads the list, replacing the adapter built before
     * hiding began.
     */
    override fun onHideCompleted(count: Int?) {
        val sz = ObjectRef<Dialog>().also {
            it.element=Dialog(this, R.style.Theme_Dialog_)
        }
        sz.element.setContentView(R.layout.dialog_done)
        val window = sz.element.window

        if (window != null) {
            ViewUtils.setWindowBackgroundColor(0, window)
        }
        val dialogContent = sz.element.findViewById<TextView>(R.id.dialog_content)
        StringBuilder().append(count.toString()).append(" has been moved to calculator valut \n Space from your phone").toString().also {
            dialogContent.text = it
        }
        sz.element.findViewById<TextView>(R.id.btn_ok).setOnClickListener(DismissDialogListener(sz))
        sz.element.show()
        val directory = File("${this.filesDir.absolutePath}/videos/")
        LoadVideosTask(this, this, directory).execute()
    }

    override fun onMediaLoaded(list: ArrayList<MediaBean>) {
    }

    override fun onFolderPicked(name: String?, position: Int?) {
    }

    /**
     * The first tap, made while the adapter is not yet selecting, enters selection mode; every tap
     * then toggles the tapped item's path. Example: with 5 videos and 2 already picked, tapping a
     * third shows "3 / 5", and the check icon turns on only when all 5 are picked. position must
     * be non-null and a valid index into videoItems.
     */
    override fun onItemClick(position: Int?) {
        if (this.adapter != null && !adapter!!.selected) {
            deleteHeader?.visibility = View.VISIBLE
            deleteViews?.visibility = View.VISIBLE
            actionMenu?.visibility = View.GONE
            mainHeader?.visibility = View.INVISIBLE
        }
        if (selectedPaths.contains(videoItems[position!!].path.toString())) {
            selectedPaths.remove(videoItems[position].path.toString())
        } else {
            selectedPaths.add(videoItems[position].path.toString())
        }
        selectCountText?.text = StringBuilder()
            .append("")
            .append(selectedPaths.size)
            .append(" / ")
            .append(videoItems.size).toString()
        if (videoItems.size == selectedPaths.size) {
            deleteOptionButton?.setImageResource(R.drawable.ic_checked)
        } else {
            deleteOptionButton?.setImageResource(R.drawable.ic_circle_unselected_track)
        }
        updateActionButtons()
        adapter?.setSelected(true)
    }

    override fun onItemLongClick(position: Int?) {
    }

    /**
     * Move, unhide and delete need at least one selected file, and rename needs exactly one. With
     * 3 selected, rename is disabled and the other three are enabled; with 0 selected, all four
     * are disabled.
     */
    fun updateActionButtons() {
        if (selectedPaths == null) {
            selectedPaths = ArrayList() // Ensure it's not null
        }
        if (selectedPaths.size > 0) {
            renameButton?.isEnabled = true
            renameButton?.isClickable = true
            moveButton?.isEnabled = true
            unhideButton?.isEnabled = true
            deleteButton?.isEnabled = true
            if (selectedPaths.size > 1) {
                renameButton?.isEnabled = false
                renameButton?.isClickable = false
            }
        } else {
            renameButton?.isEnabled = false
            moveButton?.isEnabled = false
            unhideButton?.isEnabled = false
            deleteButton?.isEnabled = false
        }
    }

    /**
     * Receives the list built by LoadVideosTask on the main thread. A non-empty list gets a new
     * adapter with the layout from "video_layout". An empty list shows the no-video layout and
     * hides the grid toggle, the edit button and the list. Any exception raised here is swallowed.
     */
    override fun onVaultLoaded(list: ArrayList<MediaItem2>) {
        try {
            this.videoItems = list
            progressBar?.visibility = View.GONE
            if (videoItems.size > 0) {
                noVideoLayout?.visibility = View.GONE
                gridButton?.visibility = View.VISIBLE
                browserEditButton?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                if (prefs != null && prefs!!.getInt("video_layout", 0) == 0) {
                    layoutMode = 0
                    gridButton?.setImageResource(R.drawable.ic_grid_show)
                    val gridLayoutManager = GridLayoutManager(this, 3)
                    recyclerView?.layoutManager = gridLayoutManager
                } else {
                    layoutMode = 1
                    gridButton?.setImageResource(R.drawable.ic_list_show)
                    val linearLayoutManager = LinearLayoutManager(this, 1, false)
                    recyclerView?.layoutManager = linearLayoutManager
                }
                adapter =
                    MediaAdapter2(this, videoItems, screenWidth, layoutMode, this@VideoActivity)
                recyclerView?.adapter = adapter
            } else {
                noVideoLayout?.visibility = View.VISIBLE
                gridButton?.visibility = View.GONE
                browserEditButton?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the item list from every file whose name contains ".swf" in each direct subfolder of
     * hiddenDir. For each such file it writes a playable copy into the given directory if none
     * exists yet, then reads that copy's duration and size.
     */
    inner class LoadVideosTask(
        context: Context,
        listener: SelectionListener,
        dycriptpath: File,
    ) : AsyncTask<Void, Void, Void>() {
        var rootDirs: Array<File>? = null
        var nestedFiles: Array<File>? = null
        /**
         * Shadows the activity's videoItems. This list is passed to onVaultLoaded, which then
         * makes it the activity's list.
         */
        var videoItems: ArrayList<MediaItem2>
        var resultListener: SelectionListener
        var directory: File
        /**
         * Formats a duration in milliseconds as clock text; whole days are subtracted and never
         * shown. Example: 3,725,000 ms is 1 h 2 min 5 s and returns "01:02:05". 65,000 ms has zero
         * hours, so the hour part is dropped and "01:05" is returned. Negative input returns "0".
         */
        fun formatDuration(millis: Long): String {
            if (millis < 0) {
                return "0"
            }
            val days = TimeUnit.MILLISECONDS.toDays(millis)
            var remaining = millis - TimeUnit.DAYS.toMillis(days)
            val hours = TimeUnit.MILLISECONDS.toHours(remaining)
            remaining -= TimeUnit.HOURS.toMillis(hours)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(remaining)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(remaining - TimeUnit.MINUTES.toMillis(minutes))
            var shours = ""
            var sminutes = ""
            var sseconds = ""
            if (hours < 10) shours = "0$hours"
            if (minutes < 10) sminutes = "0$minutes"
            if (seconds < 10) sseconds = "0$seconds"
            if (shours == "") {
                shours = hours.toString()
            }
            if (sminutes == "") {
                sminutes = minutes.toString()
            }
            if (sseconds == "") {
                sseconds = seconds.toString()
            }
            return if (shours == "00" || shours == "0") {
                sminutes + ':' + sseconds
            } else {
                shours + ':' + sminutes + ':' + sseconds
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            videoItems = ArrayList()
            val hiddenFolder = File(hiddenDir)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // listFiles returns null when hiddenDir does not exist, and doInBackground then
            // produces an empty list.
            rootDirs = hiddenFolder.listFiles()
        }

        override fun doInBackground(vararg params: Void?): Void? {
            if (rootDirs != null) {
                for (i in rootDirs!!.indices) {
                    // Each entry of hiddenDir is treated as a folder. A plain file there gives
                    // null from listFiles and is skipped.
                    nestedFiles = rootDirs?.get(i)!!.listFiles()
                    if (nestedFiles != null) {
                        for (j in nestedFiles!!.indices) {
                            val file_name = nestedFiles?.get(j)!!.name
                            if (file_name.contains(".swf")) {
                                // replace swaps every ".swf" in the name, so "clip.swf" maps to
                                // "clip.mp4" in the preview directory.
                                val out_name = file_name.replace(".swf", ".mp4")
                                val out = File(this.directory.path + "/" + out_name)
                                val item = MediaItem2()
                                item.path =
                                    nestedFiles?.get(j)!!.absolutePath
                                item.previewPath = out.absolutePath
                                item.fileName = nestedFiles?.get(j)!!.name
                                // Existing copies are reused, so only files that have no copy yet
                                // are decoded on each load.
                                if (!out.exists()) {
                                    decryptVideo(
                                        nestedFiles?.get(j)!!.absolutePath,
                                        out.absolutePath
                                    )
                                }
                                // The duration is read from the playable copy. If the metadata is
                                // missing or unreadable, the exception is swallowed and
                                // item.duration keeps whatever value MediaItem2 starts with.
                                try {
                                    val mediaMetadataRetriever =
                                        MediaMetadataRetriever()

                                    mediaMetadataRetriever.setDataSource(
                                        this@VideoActivity,
                                        Uri.fromFile(
                                            File(
                                                out.absolutePath
                                            )
                                        )
                                    )
                                    val time =
                                        mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                    val timeInMillisec = time!!
                                        .toLong()
                                    mediaMetadataRetriever.release()
                                    item.duration = formatDuration(
                                        timeInMillisec
                                    )
                                } catch (e: Exception) {
                                }
                                // Size is taken from the playable copy. 512,000 bytes is 500 KB
                                // and stays in KB. 3,145,728 bytes is 3072 KB, which reaches 1024,
                                // so it is divided again and stored as "3.0MB".
                                val length = File(out.absolutePath).length()
                                var size = length / 1024.0
                                val name: String
                                if (size / 1024 < 1) {
                                    name = "KB"
                                } else {
                                    size /= 1024.0
                                    name = "MB"
                                }
                                // Rounds to at most two decimals. If the formatted text does not
                                // parse back as a Double, as with a locale that uses a comma
                                // separator, the unrounded value is kept.
                                try {
                                    val df = DecimalFormat("##.##")
                                    size = df.format(size).toDouble()
                                } catch (e: Exception) {
                                }

                                item.size = (size
                                    .toString()) + name
                                videoItems.add(item)
                            }
                        }
                    }
                }
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // Runs on the main thread, so the listener can update views directly.
            resultListener.onVaultLoaded(videoItems)
        }

        /**
         * Assigns the constructor arguments. videoItems is reset again in onPreExecute, so each
         * run starts from an empty list.
         */
        init {
            resultListener = listener
            directory = dycriptpath
            videoItems = ArrayList()
        }


    }

    /**
     * Storage paths built from the external storage root when the class is first used. hiddenDir
     * holds one subfolder per hidden folder name, videosDir receives restored videos and tempDir
     * receives recycled files.
     */
    companion object{
        val hiddenDir: String =android.os.Environment.getExternalStorageDirectory()
            .toString() + "/.calculator_locker_dont_delete_me/files/u/r/v/a/s/h/i/"
        val videosDir = Environment.getExternalStorageDirectory().toString() + "/Videos/"
        val tempDir = Environment.getExternalStorageDirectory()
            .toString() + "/.calculator_locker_dont_delete_me/files/temp/"
    }
}
