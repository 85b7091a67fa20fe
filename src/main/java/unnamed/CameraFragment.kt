/*
 * Runs a screen with four tappable sections, a native ad slot, and a background task that encrypts
 * captured files into a hidden folder and then removes the originals. onViewCreated binds the
 * layouts to LayoutClickListener and fills the ad slot through loadAd, which reuses the ad cached
 * in InterstitialAdManager or requests a new one, with a fallback image if loading fails. When an
 * external activity returns, onActivityResult reads imagePath or videoPath: a RESULT_OK result
 * passes the file to MoveFilesTask, and a cancelled one deletes it. Both paths are saved in
 * instance state, so a result that arrives after the fragment is recreated still finds its file.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

/**
 * Keeps the pending capture paths and the ad container between lifecycle callbacks; adLayout is
 * kept so openLink can refresh the ad after leaving the app.
 */
class CameraFragment : Fragment() {
    var breakLayout: LinearLayout? = null
    var cameraLayout: LinearLayout? = null
    var fileManagerLayout: LinearLayout? = null
    var musicLayout: LinearLayout? = null
    var adLayout: RelativeLayout? = null
    var prefs: SharedPreferences? = null
    /**
     * Set by createImageFile and read by request 60 results; empty until a file is created or a
     * saved value is restored.
     */
    var imagePath: String = ""
    /**
     * Nothing here assigns it except the restore in onCreate; request 70 results either move it to
     * the vault or delete it.
     */
    @JvmField
    var videoPath: String = ""

    /**
     * createTempFile adds a random part between prefix and suffix, giving
     * JPEG_<timestamp>_<random>.jpg, so two calls in the same second still get distinct files; the
     * file is created empty at the external storage root.
     */
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = Environment.getExternalStorageDirectory()
        val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
        )
        imagePath = image.absolutePath
        return image
    }

    /**
     * The ad is shared through InterstitialAdManager.firstAdItem: one successful load serves later
     * calls until a close or a failure clears it.
     */
    fun loadAd(context: Activity, adView: RelativeLayout?) {
        adView?.removeAllViews()
        // These fill-parent params with margins apply to the ad; the failure path replaces them
        // with a size derived from the screen width.
        var lay = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        lay.gravity = Gravity.CENTER
        lay.gravity = Gravity.CENTER
        lay.leftMargin = 10
        lay.rightMargin = 10
        lay.topMargin = 5
        lay.bottomMargin = 10
        adView?.layoutParams = lay
        if (InterstitialAdManager.firstAdItem == null) {
            val adUnitId = InterstitialAdManager.rewardAdUnitId
            val builder = AdLoader.Builder(context, adUnitId)
            builder.forUnifiedNativeAd { unifiedNativeAd ->
                // Show the ad.
                InterstitialAdManager.firstAdItem = unifiedNativeAd
                val adRoot = LayoutInflater.from(context).inflate(R.layout.google_native_custome, null)
                val adView2 = adRoot.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                populateAdView(InterstitialAdManager.firstAdItem, adView2)
                adView?.removeAllViews()
                adView?.addView(adRoot)
            }
            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    InterstitialAdManager.firstAdItem = null
                    adView?.removeAllViews()
                    val lp: LinearLayout.LayoutParams
                    // Failure can arrive after the fragment is detached; with no activity the
                    // container is left empty because there is no window to measure.
                    if (activity == null) return
                    val wm = activity!!.windowManager
                    val display = wm.defaultDisplay
                    val metrics = DisplayMetrics()
                    display.getMetrics(metrics)
                    // Both sides come from the screen width, so the slot keeps a fixed shape: a
                    // 1080 px wide screen gives about 1009 x 696 px.
                    val width = metrics.widthPixels.toDouble() / 1.07
                    val height = metrics.widthPixels.toDouble() / 1.55
                    lp = LinearLayout.LayoutParams(width.toInt(), height.toInt())
                    lp.gravity = Gravity.CENTER
                    //load random ad here
                    val arrayList: ArrayList<AdClickListener>? = InterstitialAdManager.adDisplayListeners
                    // A null list and an empty list both fall back to the bundled banner drawable,
                    // but they pass different first arguments (1 and 0) to BannerClickListener.
                    if (arrayList != null) {
                        if (arrayList.size > 0) {
                            val rand = Random()
                            // nextInt(size) yields 0..size-1, e.g. 0, 1 or 2 for three entries;
                            // the same index goes to RandomAdClickListener, so the click matches
                            // the image shown.
                            val r = rand.nextInt(arrayList.size)
                            val imageView = ImageView(activity!!)
                            // Glide rejects a destroyed activity, so the load is skipped, but the
                            // empty ImageView is still added.
                            if (!activity!!.isDestroyed) {
                                Glide.with(activity!!).load(arrayList[r].imageUrl).into(imageView)
                            }
                            adView?.addView(imageView)
                            adView?.setOnClickListener(RandomAdClickListener(this@CameraFragment, r))
                        } else {
                            adView?.setBackgroundResource(R.drawable.native_im)
                            adView?.setOnClickListener(BannerClickListener(0, this@CameraFragment))
                        }
                    } else {
                        adView?.setBackgroundResource(R.drawable.native_im)
                        adView?.setOnClickListener(BannerClickListener(1, this@CameraFragment))
                    }
                    adView?.layoutParams = lp
                }

                // Closing clears the cache and calls loadAd again, so a fresh request replaces the
                // closed ad in the same container.
                override fun onAdClosed() {
                    InterstitialAdManager.firstAdItem = null
                    loadAd(context, adView)
                }
            })
            val adLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            // A cached ad is shown at once, with no request and no failure fallback.
            val adRoot = LayoutInflater.from(context).inflate(R.layout.google_native_custome, null)
            val adView2 = adRoot.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateAdView(InterstitialAdManager.firstAdItem, adView2)
            adView?.removeAllViews()
            adView?.addView(adRoot)
        }
    }

    /**
     * A failure to start the viewer, such as no app handling the URI, is swallowed; the ad reload
     * runs either way and needs an attached activity.
     */
    fun openLink(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (ignored: Exception) {
        }
        loadAd(activity!!, adLayout)
    }

    /**
     * The ad layout must contain every id looked up here with the view types cast below. With a
     * null ad the texts become null and the optional views are hidden.
     */
    fun populateAdView(t: UnifiedNativeAd?, adView: UnifiedNativeAdView) {
        val mediaView: MediaView = adView.findViewById(R.id.ad_media)
        adView.mediaView = mediaView
        if (adView.mediaView != null) {
            mediaView.setMediaContent(t?.mediaContent)
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.storeView = adView.findViewById(R.id.ad_store)
        (adView.headlineView as TextView).text = t?.headline
        (adView.bodyView as TextView).text = t?.body
        (adView.callToActionView as Button).text = t?.callToAction
        // A missing icon uses GONE and collapses its space, while a missing price or store uses
        // INVISIBLE and keeps its space in the layout.
        if (t?.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(t.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }
        if (t?.price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = t.price
        }

        if (t?.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = t.store
        }

        // Called last, after every asset view is registered on adView.
        adView.setNativeAd(t)
    }

    /**
     * Depth first, because File.delete does not remove a non-empty directory. A null listFiles
     * result counts as having no children, and failed deletes are ignored.
     */
    fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) for (child in fileOrDirectory.listFiles()
                ?: arrayOf<File>()) {
            if (child.isDirectory) deleteRecursive(child) else child.delete()
        }
        fileOrDirectory.delete()
    }

    /**
     * Runs after the original is deleted, so the scan updates the media store for a path that no
     * longer exists; the callback does nothing.
     */
    fun scanMedia(videoFile: File) {
        MediaScannerConnection.scanFile(activity!!, arrayOf(videoFile.absolutePath), null, MediaScanCallback)
    }

    /**
     * AsyncTask order matters: onPreExecute runs on the UI thread and sets the dialog views and
     * folderPath, and only then does doInBackground use folderPath.
     */
    @SuppressLint("StaticFieldLeak")
    inner class MoveFilesTask(val hideList: ArrayList<String>) : AsyncTask<Void, Int, Void>() {
        var prefs: SharedPreferences? = null
        var editor: SharedPreferences.Editor? = null
        var folderPath: String? = null
        var progressDialog: Dialog? = null
        /**
         * Written on the worker thread and read in onProgressUpdate on the UI thread.
         */
        var totalCount = 0
        var currentIndex = 0

        /** The fragment this task runs for (read by EncryptionProgressUpdater). */
        val fragment: CameraFragment
            get() = this@CameraFragment

        override fun doInBackground(vararg params: Void): Void? {
            for (i in 0 until hideList.size) {
                val inFile = File(hideList[i])
                // The check is case-sensitive, so a ".MP4" name goes to the byte-array branch and
                // gets a .bin name.
                if (inFile.absolutePath.endsWith(".mp4")) {
                    // The hidden file takes the source's file name, cut at its last ".", inside
                    // folderPath. A name with no "." makes lastIndexOf return -1 and substring throw.
                    val name = inFile.name.substring(0, inFile.name.lastIndexOf("."))
                    val outPutFile = File("$folderPath/$name.swf")
                    // Encrypt the file.
                    System.gc()
                    VaultCrypto.encrypt(inFile, outPutFile)
                    //remove original file from phone internal storage
                    deleteRecursive(File(hideList[i].toString()))
                    scanMedia(inFile)
                } else {
                    val name: String = inFile.name.substring(0, inFile.name.lastIndexOf("."))
                    val outPutFile = File("$folderPath/$name.bin")
                    // Encrypt the file.
                    System.gc()
                    FileByteIO.writeBytes(outPutFile, VaultCrypto.encrypt(FileByteIO.readBytes(PathUtils.toFileOrNull(inFile.absolutePath))))
                    //remove original file from phone internal storage
                    deleteRecursive(File(hideList[i].toString()))
                    scanMedia(inFile)
                }
                // Progress starts from the second file, e.g. i = 4 of 10 gives 40. The last item
                // gives (n-1)*100/n, e.g. 90 for 10 files, never 100, and a single file publishes
                // nothing.
                totalCount = hideList.size
                currentIndex = i
                if (i > 0) {
                    publishProgress(i * 100 / totalCount)
                }
            }
            return null
        }

        override fun onPostExecute(param: Void?) {
            super.onPostExecute(param)
            // progressDialog is always set by onPreExecute; the done dialog is skipped if the
            // fragment has lost its activity.
            progressDialog!!.dismiss()
            val markers_count: Int? = hideList.size
            var dialog_done_new = Dialog(activity ?: return, R.style.Theme_Dialog_)
            dialog_done_new.setContentView(R.layout.dialog_done)
            dialog_done_new.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog_done_new.findViewById<TextView>(R.id.dialog_content)!!.text = "$markers_count has been moved to calculator valut \n Space from your phone"
            dialog_done_new.findViewById<TextView>(R.id.btn_ok)!!.setOnClickListener { dialog_done_new.dismiss() }
            dialog_done_new.show()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = Dialog(activity!!, R.style.Theme_Dialog_)
            progressDialog!!.setContentView(R.layout.dialog_progress)
            progressDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressBar = progressDialog!!.findViewById(R.id.progress_horizontal)
            infoText = progressDialog!!.findViewById(R.id.text_process_info)
            progressText = progressDialog!!.findViewById(R.id.text_progress)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
            prefs = activity!!.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE)
            editor = prefs?.edit()
            // A missing or empty name is replaced with "Default", written to preferences, and read
            // back before the path is built.
            var foldername = prefs?.getString("foldername", "").toString()
            if (foldername == "") {
                editor?.putString("foldername", "Default")
                editor?.commit()
                editor?.apply()
                foldername = prefs?.getString("foldername", "").toString()
            }
            // The name is appended directly to FolderActivity.hiddenDir, so that value must supply
            // any separator before it; mkdirs creates missing parents.
            val f = File(FolderActivity.hiddenDir + foldername + "/")
            if (!f.exists()) {
                f.mkdirs()
            }
            folderPath = f.absolutePath
        }

        /**
         * Assigned in onPreExecute and used only by onProgressUpdate.
         */
        var progressBar: ProgressBar? = null
        var infoText: TextView? = null
        var progressText: TextView? = null

        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            activity?.runOnUiThread {
                // Only lists of more than five files update the bar, so a four-file move leaves it
                // untouched; the counter shows currentIndex + 1 of totalCount.
                if (totalCount > 5) {
                    progressBar!!.progress = progress[0] as Int
                    progressText!!.text = "${currentIndex+1}/${totalCount}"
                }
            }
        }
    }

    /**
     * A no-op listener shared by every scan, because scanFile is given a callback.
     */
    object MediaScanCallback : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {}
    }

    /**
     * Request 60 uses imagePath and 70 uses videoPath. RESULT_OK moves the file into the vault,
     * result code 0 (the value of RESULT_CANCELED) deletes it, and any other pair is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode == Activity.RESULT_OK && requestCode == 60 -> {
                val filePaths: ArrayList<String> = arrayListOf(imagePath)
                MoveFilesTask(filePaths).execute()
            }
            resultCode == 0 && requestCode == 60 -> {
                val file = File(imagePath)
                file.delete()
            }
            resultCode == 0 && requestCode == 70 -> {
                val receiveMoveFiles = File(videoPath)
                receiveMoveFiles.delete()
            }
            resultCode == Activity.RESULT_OK && requestCode == 70 -> {
                val receiveMoveFiles: ArrayList<String> = arrayListOf(videoPath)
                MoveFilesTask(receiveMoveFiles).execute()
            }
        }
    }

    /**
     * Lets a result that arrives after the fragment is recreated still find the file created
     * before leaving.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imagePath", imagePath)
        outState.putString("videoPath", videoPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match onSaveInstanceState; a fresh start restores both paths as empty strings.
        imagePath = savedInstanceState?.getString("imagePath") ?: ""
        videoPath = savedInstanceState?.getString("videoPath") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_hot, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This preferences file is the one MoveFilesTask reads for the folder name.
        prefs = activity!!.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE)
        fileManagerLayout = view.findViewById<View>(R.id.lin_file_manager) as LinearLayout?
        breakLayout = view.findViewById<View>(R.id.lin_break) as LinearLayout?
        cameraLayout = view.findViewById<View>(R.id.lin_camera) as LinearLayout?
        musicLayout = view.findViewById<View>(R.id.linear_music) as LinearLayout?
        adLayout = view.findViewById<View>(R.id.relative_view_ads) as RelativeLayout?
        loadAd(activity!!, adLayout)
        // The integer picks each section's action inside LayoutClickListener; the four layouts get
        // 0 to 3.
        musicLayout?.setOnClickListener(LayoutClickListener(0, this))
        cameraLayout?.setOnClickListener(LayoutClickListener(1, this))
        fileManagerLayout?.setOnClickListener(LayoutClickListener(2, this))
        breakLayout?.setOnClickListener(LayoutClickListener(3, this))
    }
}
