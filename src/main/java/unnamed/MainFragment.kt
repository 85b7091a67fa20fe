/*
 * Runs the home screen of a file-hiding app: it wires eighteen option views to click handlers,
 * fills an ad slot, and moves a stored photo or video path into a hidden folder as an encrypted
 * copy. onViewCreated picks a small or big native ad layout by comparing the screen height with a
 * density-scaled threshold. loadNativeAd either reuses the ad cached in InterstitialAdManager or
 * requests a new one, and falls back to an image banner when loading fails. imagePath is kept
 * across recreation through the saved state, and when a capture returns, onActivityResult starts
 * HideFilesTask. That task encrypts each listed file into the selected folder, deletes the
 * original and rescans its path, showing progress and done dialogs on the UI thread.
 */
package unnamed

import com.bumptech.glide.Glide

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.RemoteException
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
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class MainFragment : Fragment() {
    /**
     * Request code for the photo result in onActivityResult: RESULT_OK hides the file at imagePath
     * and RESULT_CANCELED deletes it.
     */
    private val HIDE_FRAGMENT = 60
    /**
     * Request code for the video result, handled the same way as the photo code but with
     * videoPath.
     */
    private val HIDE_VIDEO_FRAGMENT = 70

    // Screen height in pixels
    var screenHeight = 0

    companion object {
        /** The store page behind the house-ad banner when no ad is there. */
        const val ShowNativeAdsLink = InterstitialAdManager.bannerAdLink
    }

    // Layout and UI references
    @JvmField
    var linearOpenUtilities: LinearLayout? = null
    var noteImage: ImageView? = null
    var galleryImage: ImageView? = null
    var videoLayout: LinearLayout? = null
    var imagesLayout: LinearLayout? = null
    var hideLayout: LinearLayout? = null
    var appLockLayout: LinearLayout? = null
    var videoPlayerLayout: LinearLayout? = null
    var settingLayout: LinearLayout? = null
    var utilitiesLayout: LinearLayout? = null
    var recyclerLayout: LinearLayout? = null
    var breakLayout: LinearLayout? = null
    var cameraLayout: LinearLayout? = null
    var favoriteLayout: LinearLayout? = null
    var playlistLayout: LinearLayout? = null
    @JvmField
    var mainViewLayout: RelativeLayout? = null
    var adContainer: RelativeLayout? = null
    var plusImage: ImageView? = null
    var fileManagerImage: ImageView? = null
    var musicImage: ImageView? = null
    @JvmField
    var prefs: SharedPreferences? = null
    /**
     * Set by createImageFile and restored in onCreate, so the pending photo path survives the
     * fragment being recreated while another activity is in front.
     */
    var imagePath = ""
    /**
     * Not assigned in this class; like imagePath it is written to and read back from the saved
     * state.
     */
    @JvmField
    var videoPath = ""

    // Banner height threshold for configuring ad layout
    var bannerHeightThreshold = 0

    /**
     * The keys written here must match the ones read back in onCreate, or a recreated fragment
     * would get empty paths in onActivityResult.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imagePath", imagePath)
        outState.putString("videoPath", videoPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle on first creation and a missing key both fall back to the empty string
        // through the Elvis operator.
        imagePath = savedInstanceState?.getString("imagePath") ?: ""
        videoPath = savedInstanceState?.getString("videoPath") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // activity!! throws if the fragment has no host activity; the preferences file opened here
        // is the same one HideFilesTask reads the folder name from.
        val activity = this.activity!!
        prefs = activity.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE)

        // Initialize layout references
        cameraLayout = view.findViewById(R.id.linear_camera)
        breakLayout = view.findViewById(R.id.lin_break)
        videoPlayerLayout = view.findViewById(R.id.lin_video_player)
        linearOpenUtilities = view.findViewById(R.id.linear_open_utilities)
        recyclerLayout = view.findViewById(R.id.lin_recycler)
        mainViewLayout = view.findViewById(R.id.relative_main_view)
        utilitiesLayout = view.findViewById(R.id.lin_utilities)
        noteImage = view.findViewById(R.id.img_note)
        videoLayout = view.findViewById(R.id.lin_video)
        imagesLayout = view.findViewById(R.id.lin_images)
        galleryImage = view.findViewById(R.id.img_gallery)
        hideLayout = view.findViewById(R.id.lin_hide)
        appLockLayout = view.findViewById(R.id.lin_applock)
        settingLayout = view.findViewById(R.id.lin_setting)
        plusImage = view.findViewById(R.id.img_plus)
        fileManagerImage = view.findViewById(R.id.img_file_manager)
        musicImage = view.findViewById(R.id.img_music)
        favoriteLayout = view.findViewById(R.id.lin_favorite)
        playlistLayout = view.findViewById(R.id.lin_playlist)
        adContainer = view.findViewById(R.id.relative_view_ads)

        // Calculate screen height and banner threshold
        val metrics = ViewUtils.getDisplayMetrics(activity.windowManager.defaultDisplay)
        // The threshold is 700 dp in pixels. At density 2.0 it is 1400 px, so a 1280 px tall
        // screen is shorter than it and gets the small banner layout, while a 1920 px screen gets
        // the big one.
        bannerHeightThreshold = (700 * activity.resources.displayMetrics.density).toInt()
        screenHeight = metrics.heightPixels

        // Load ad based on screen size
        if (bannerHeightThreshold > screenHeight) {
            loadNativeAd(activity, adContainer, R.layout.google_native_banner)
        } else {
            loadNativeAd(activity, adContainer, R.layout.google_native_banner_big)
        }

        // Set up click listeners
        favoriteLayout?.setOnClickListener(OptionClickListener(9, this))
        // Like favoriteLayout above, each option view gets an OptionClickListener holding its own
        // number from 0 to 17 plus this fragment; a view that findViewById did not find is skipped
        // by the safe call.
        playlistLayout?.setOnClickListener(OptionClickListener(10, this))

        musicImage?.setOnClickListener(OptionClickListener(11, this))
        fileManagerImage?.setOnClickListener(OptionClickListener(12, this))

        cameraLayout?.setOnClickListener(OptionClickListener(13, this))
        videoPlayerLayout?.setOnClickListener(OptionClickListener(14, this))

        recyclerLayout?.setOnClickListener(OptionClickListener(15, this))
        breakLayout?.setOnClickListener(OptionClickListener(16, this))

        linearOpenUtilities?.setOnClickListener(OptionClickListener(17, this))
        utilitiesLayout?.setOnClickListener(OptionClickListener(0, this))

        plusImage?.setOnClickListener(OptionClickListener(1, this))
        noteImage?.setOnClickListener(OptionClickListener(2, this))
        settingLayout?.setOnClickListener(OptionClickListener(3, this))
        videoLayout?.setOnClickListener(OptionClickListener(4, this))
        imagesLayout?.setOnClickListener(OptionClickListener(5, this))
        galleryImage?.setOnClickListener(OptionClickListener(6, this))
        hideLayout?.setOnClickListener(OptionClickListener(7, this))
        appLockLayout?.setOnClickListener(OptionClickListener(8, this))
    }

    /**
     * A failure to start the viewer, such as no app handling ACTION_VIEW for the link, is
     * swallowed. The ad slot is reloaded either way, using the same height test as onViewCreated,
     * and activity!! throws if the fragment is detached at that point.
     */
    fun openLink(link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        } catch (e: Exception) {
        }
        if (bannerHeightThreshold > screenHeight) {
            loadNativeAd(activity!!, adContainer, R.layout.google_native_banner)
        } else {
            loadNativeAd(activity!!, adContainer, R.layout.google_native_banner_big)
        }
    }

    /**
     * Fills adRelativeLayout with a native ad inflated from layoutToUse. A cached ad in
     * InterstitialAdManager.secondAdItem is shown at once. Otherwise an AdLoader request is built:
     * its load callback caches the ad and swaps it in, and its listener clears the cache and
     * reloads on a click, or shows a fallback banner on failure. The cache is shared static state,
     * so an ad loaded here is what later calls show until a click or a failure clears it.
     */
    fun loadNativeAd(activity: Activity?, adRelativeLayout: RelativeLayout?, layoutToUse: Int) {
        adRelativeLayout?.removeAllViews()
        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        param.gravity = Gravity.CENTER
        param.leftMargin = 10
        param.rightMargin = 10
        param.topMargin = 5
        param.bottomMargin = 10
        // The container is reset to fill its parent with small pixel margins on every call, which
        // also undoes any fixed size set by an earlier fallback banner.
        adRelativeLayout?.layoutParams = param

        if (InterstitialAdManager.secondAdItem == null) {
            val adUnitId = InterstitialAdManager.appOpenAdUnitId
            val adDelegate = AdLoader.Builder(
                activity!!,
                adUnitId
            )
            val builtAdDelegate = adDelegate

            val callback = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                    // Caching before inflating means the next call, including the one from
                    // openLink, takes the else branch and reuses this ad without a new request.
                    InterstitialAdManager.secondAdItem = unifiedNativeAd
                    // layoutToUse must contain a UnifiedNativeAdView with the id ad_view, or the
                    // cast throws.
                    val adEntryView: View = LayoutInflater.from(activity).inflate(layoutToUse, null)
                    val populatedView = adEntryView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                    populateAdView(InterstitialAdManager.secondAdItem, populatedView)
                    // The slot is cleared again before adding, so it holds only the freshly
                    // inflated ad view.
                    adRelativeLayout?.removeAllViews()
                    adRelativeLayout?.addView(adEntryView)
                }
            }
            try {
                builtAdDelegate.forUnifiedNativeAd(callback)
            } catch (e1: RemoteException) {
            }

            val loadedCallback = object : AdListener() {
                override fun onAdClicked() {
                    // Drop the shown ad and load a fresh one
                    InterstitialAdManager.secondAdItem = null
                    adRelativeLayout?.removeAllViews()
                    if (bannerHeightThreshold > screenHeight) {
                        loadNativeAd(activity!!, adContainer, R.layout.google_native_banner)
                    } else {
                        loadNativeAd(activity!!, adContainer, R.layout.google_native_banner_big)
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Fall back to a custom banner image when no ad could be loaded
                    InterstitialAdManager.secondAdItem = null
                    adRelativeLayout?.removeAllViews()
                    // If the fragment has been detached by the time the request fails, the slot is
                    // left empty.
                    val fragmentActivity = this@MainFragment.activity ?: return
                    val width = ViewUtils.getDisplayMetrics(fragmentActivity.windowManager.defaultDisplay).widthPixels.toDouble()

                    if (bannerHeightThreshold > screenHeight) {
                        // The small fallback takes its size from the screen width: at 1080 px wide
                        // it is 1080/1.07 = 1009 px by 1080/3.55 = 304 px after truncation.
                        val layoutParams = LinearLayout.LayoutParams((width / 1.07).toInt(), (width / 3.55).toInt())
                        layoutParams.gravity = Gravity.CENTER
                        adRelativeLayout?.layoutParams = layoutParams
                        // Each entry in adDisplayListeners supplies an image and a link. A null or
                        // empty list falls back to the bundled drawable, which opens
                        // ShowNativeAdsLink when tapped.
                        val imgList = InterstitialAdManager.adDisplayListeners
                        if (imgList != null) {
                            if (imgList.size <= 0) {
                                adRelativeLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                                adRelativeLayout?.setOnClickListener { openLink(ShowNativeAdsLink) }
                            } else {
                                // The size check above guarantees that nextInt gets a positive
                                // bound; with three entries randomIndex is 0, 1 or 2.
                                val randomIndex = Random().nextInt(imgList.size)
                                val image = ImageView(fragmentActivity)
                                // Glide.with rejects a destroyed activity, so the load is skipped
                                // in that case and the empty ImageView is still added.
                                if (!fragmentActivity.isDestroyed) {
                                    Glide.with(fragmentActivity)
                                        .load(imgList[randomIndex]!!.getImageUrl())
                                        .into(image)
                                }
                                adRelativeLayout?.addView(image)
                                // The click reads the list again at click time with the same
                                // index, and a null entry or null link makes the tap do nothing.
                                adRelativeLayout?.setOnClickListener {
                                    InterstitialAdManager.adDisplayListeners?.let { list ->
                                        list[randomIndex]?.getLink()?.let { openLink(it) }
                                    }
                                }
                            }
                        } else {
                            adRelativeLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                            adRelativeLayout?.setOnClickListener { openLink(ShowNativeAdsLink) }
                        }
                    } else {
                        // The big fallback is taller: at 1080 px wide it is 1009 by 1080/1.55 =
                        // 696 px. Unlike the small branch, these params are applied only after the
                        // content has been set.
                        val layoutParams = LinearLayout.LayoutParams((width / 1.07).toInt(), (width / 1.55).toInt())
                        layoutParams.gravity = Gravity.CENTER
                        val imgList = InterstitialAdManager.adDisplayListeners
                        if (imgList != null) {
                            if (imgList.size <= 0) {
                                adRelativeLayout?.setBackgroundResource(R.drawable.native_im)
                                adRelativeLayout?.setOnClickListener { openLink(ShowNativeAdsLink) }
                            } else {
                                // This is the same random pick as in the small branch, but the
                                // picture comes from getNativeImage rather than getImageUrl.
                                val randomIndex = Random().nextInt(imgList.size)
                                val image = ImageView(fragmentActivity)
                                if (!fragmentActivity.isDestroyed) {
                                    Glide.with(fragmentActivity)
                                        .load(imgList[randomIndex]!!.getNativeImage())
                                        .into(image)
                                }
                                adRelativeLayout?.addView(image)
                                adRelativeLayout?.setOnClickListener {
                                    InterstitialAdManager.adDisplayListeners?.let { list ->
                                        list[randomIndex]?.getLink()?.let { openLink(it) }
                                    }
                                }
                            }
                        } else {
                            adRelativeLayout?.setBackgroundResource(R.drawable.native_im)
                            adRelativeLayout?.setOnClickListener { openLink(ShowNativeAdsLink) }
                        }
                        adRelativeLayout?.layoutParams = layoutParams
                    }
                }
            }
            try {
                builtAdDelegate.withAdListener(loadedCallback)
            } catch (e1: RemoteException) {
            }

            // If build throws RemoteException, adLoader stays null and the safe call sends no
            // request, so the slot stays empty after the removeAllViews at the top.
            var adLoader: AdLoader? = null
            try {
                adLoader = builtAdDelegate.build()
            } catch (e1: RemoteException) {
            }
            adLoader?.loadAd(AdRequest.Builder().build())
        } else {
            // In the reuse path, the cached ad is bound into a fresh inflation of layoutToUse, so
            // the same ad can appear in either layout size.
            val entryView = LayoutInflater.from(activity).inflate(layoutToUse, null)
            val populatedView = entryView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateAdView(InterstitialAdManager.secondAdItem, populatedView)
            adRelativeLayout?.removeAllViews()
            adRelativeLayout?.addView(entryView)
        }
    }

    // Populates a UnifiedNativeAdView with ad data
    fun populateAdView(adItem: UnifiedNativeAd?, populatedView: UnifiedNativeAdView) {
        // The media view is registered on the ad view before its content is set; with a null
        // adItem, null media content is passed.
        val mediaView = ViewUtils.findViewRequired(
            populatedView,
            "adView",
            R.id.ad_media,
            "adView.findViewById(R.id.ad_media)"
        ) as MediaView
        populatedView.mediaView = mediaView

        // Set media content if needed
        if (populatedView.mediaView != null) {
            mediaView.setMediaContent(adItem?.getMediaContent())
        }

        // The headline view is read back from populatedView right after this call, and the cast
        // throws if bindAdViews has not set it to a TextView.
        ViewUtils.bindAdViews(mediaView, ImageView.ScaleType.CENTER_CROP, populatedView, R.id.ad_headline, R.id.ad_body)

        populatedView.callToActionView = populatedView.findViewById(R.id.ad_call_to_action)

        // Fill headline and body, then the call-to-action button
        val headlineView = populatedView.headlineView
        // Each ViewUtils call takes the previous view and the next text and returns the next view,
        // going from headline to body to button; each result is cast, so a view of another type
        // throws.
        val bodyTextView = ViewUtils.bindBodyText(
            headlineView as TextView,
            adItem?.getHeadline(),
            populatedView,
            "null cannot be cast to non-null type android.widget.TextView"
        ) as TextView

        val ctaButton = ViewUtils.setCallToActionText(
            bodyTextView,
            adItem?.getBody(),
            populatedView,
            "null cannot be cast to non-null type android.widget.Button"
        ) as Button

        // The call-to-action text is set before setNativeAd, so the ad view is registered with all
        // of its asset views already assigned.
        ctaButton.text = adItem?.getCallToAction()

        // Set the NativeAd on the view
        populatedView.setNativeAd(adItem)
    }

    /**
     * This is one shared no-op callback, so scanFile gets a listener without a new object being
     * made for each file.
     */
    object MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
            // Nothing to do when the scan completes
        }
    }

    /**
     * HideFilesTask calls this from its background thread after deleting the original, passing the
     * old path so the system media index can update its entry for a file that is now gone.
     * activity!! throws if the fragment has been detached in the meantime.
     */
    fun scanMediaFile(videoFile: File) {
        val videoFilePath = videoFile.absolutePath
        val activity = this.activity!!
        MediaScannerConnection.scanFile(activity, arrayOf(videoFilePath), null, MediaScanListener)

    }

    // Helper function to recursively delete directories

    fun deleteRecursive(fileOrDirectory: File) {
        // Deletion runs depth-first because File.delete fails on a non-empty directory. listFiles
        // returns null for a path that is not a directory or can't be read, and that case is
        // skipped. Every delete result is ignored, so a child that can't be removed leaves its
        // parent in place without an error. For a plain file, only the final delete runs.
        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles()?.forEach { child ->
                if (child.isDirectory) {
                    deleteRecursive(child) // Recursively delete subdirectories
                } else {
                    child.delete() // Delete files
                }
            }
        }
        fileOrDirectory.delete() // Delete the directory itself
    }

// Encode and hide files using a background task

    inner class HideFilesTask(val hideList: java.util.ArrayList<String>) :
        AsyncTask<Void?, Int?, Void?>() {
        /**
         * Runs in AsyncTask order. onPreExecute shows the dialog and resolves folderPath on the UI
         * thread before doInBackground starts, so the worker always has a target folder. The prefs
         * field here shadows the fragment's own prefs.
         */
        @JvmField
    var prefs: SharedPreferences? = null
        var editor: SharedPreferences.Editor? = null
        var folderPath: String? = null
        var progressDialog: Dialog? = null
        /**
         * These are written by doInBackground on each pass and handed to TaskProgressRunnable
         * together with the published percentage.
         */
        var totalCount = 0
        var currentIndex = 0 // To track the progress

        var progressBar: ProgressBar? = null
        var processInfoText: TextView? = null
        var progressText: TextView? = null
        override fun doInBackground(vararg params: Void?): Void? {
            // Paths are handled in list order; if any step throws, the loop stops and the later
            // paths are left untouched.
            for (i in hideList.indices) {
                val file = File(hideList[i])
                val originalPath = file.absolutePath
                // The test is case-sensitive. Only names ending in lower-case .mp4 take the
                // file-to-file encrypt with a .swf name; every other file, including .MP4, is read
                // whole into memory and written with a .bin name.
                if (originalPath.endsWith(".mp4")) {
                    // The hidden file takes the source's file name, cut at its last ".", inside
                    // folderPath.
                    val filenameWithoutExtension = file.name.substring(0, file.name.lastIndexOf("."))

                    // For example, clip.v1.mp4 becomes clip.v1.swf in folderPath. A file name must
                    // contain a dot, because lastIndexOf returns -1 otherwise and substring
                    // throws.
                    val encryptedPath = File("$folderPath/$filenameWithoutExtension.swf")

                    System.gc()

                    VaultCrypto.encrypt(file, encryptedPath)

                    // The source is deleted only after the encrypted copy is written; if reading
                    // or encoding throws, the original stays in place and the loop stops.
                    deleteRecursive(File(hideList[i]))

                    // originalPath was taken before the deletion, so the rescan still gets the old
                    // location.
                    val videoFile = File(originalPath)

                    scanMediaFile(videoFile)
                } else {
                    // The naming rule is the same as above: photo.jpg becomes photo.bin in
                    // folderPath.
                    val filenameWithoutExtension = file.name.substring(0, file.name.lastIndexOf("."))

                    val encryptedPath = File("$folderPath/$filenameWithoutExtension.bin")
                    val originalFilePath = file.absolutePath

                    System.gc()

                    // The whole source is held as a byte array, encrypted, and written to the .bin
                    // target before the source is deleted.
                    val originalFilePath1 = PathUtils.toFileOrNull(originalFilePath)
                    val originalBytes = FileByteIO.readBytes(originalFilePath1)
                    val finalEncrypt = encryptedPath
                    val encodedBytes = VaultCrypto.encrypt(originalBytes)
                    FileByteIO.writeBytes(finalEncrypt, encodedBytes)

                    deleteRecursive(File(hideList[i]))

                    val videoFile = File(originalPath)

                    scanMediaFile(videoFile)
                }

                // Update progress
                totalCount = hideList.size
                currentIndex = i // Update current index
                // With four paths, progress is posted at i = 1, 2 and 3 as 25, 50 and 75. At i = 0
                // nothing is posted, and the dialog is closed by onPostExecute rather than by a
                // final update.
                if (i > 0) {
                    publishProgress(currentIndex * 100 / totalCount)
                }
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // onPreExecute created progressDialog, so the double-bang holds in AsyncTask order. If
            // the fragment is detached by now, the progress dialog is still dismissed but no done
            // dialog is shown.
            progressDialog!!.dismiss()
            val imageCount = hideList.size
            val doneDialog = Dialog(activity ?: return, R.style.Theme_Dialog_)
            doneDialog.setContentView(R.layout.dialog_done)
            val window = doneDialog.window
            window?.let { ViewUtils.setWindowBackgroundColor(0, it) }
            doneDialog.findViewById<TextView>(R.id.dialog_content)!!.text = "$imageCount has been moved to calculator valut \n Space from your phone"
            doneDialog.findViewById<TextView>(R.id.btn_ok)!!.setOnClickListener {
                doneDialog.dismiss()
            }
            doneDialog.show()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the UI thread before doInBackground. It shows a progress dialog the user
            // can't cancel and resolves the target folder; activity!! throws if the fragment is
            // detached when execute is called.
            progressDialog = Dialog(activity!!, R.style.Theme_Dialog_)
            progressDialog!!.setContentView(R.layout.dialog_progress)
            progressDialog!!.window?.let { ViewUtils.setWindowBackgroundColor(0, it) }

            // Initialize views *before* potentially using them in onProgressUpdate
            progressBar = progressDialog!!.findViewById(com.karumi.dexter.R.id.progress_horizontal)
            processInfoText = progressDialog!!.findViewById(R.id.text_process_info)
            progressText = progressDialog!!.findViewById(R.id.text_progress)

            progressDialog!!.setCancelable(false) // Make the dialog non-cancelable
            progressDialog!!.show()

            prefs = activity!!.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE)
            editor = prefs?.edit()
            var folderName = prefs?.getString("foldername", "").toString()
            // When no folder name is stored, Default is saved and read back, so the folder path is
            // built from Default instead.
            if (folderName == "") {
                editor?.putString("foldername", "Default")
                editor?.commit()
                editor?.apply()
                folderName = prefs?.getString("foldername", "").toString()
            }

            // Build the path of the selected hidden folder
            val folder = File(ViewUtils.appendThree(StringBuilder(), FolderActivity.hiddenDir, folderName, "/"))
            // The folder path comes from ViewUtils.appendThree, given FolderActivity.hiddenDir,
            // the folder name and a slash; mkdirs also creates any missing parent folders.
            if (!folder.exists()) {
                folder.mkdirs()
            }
            // absolutePath has no trailing slash, which is why doInBackground puts a slash before
            // each file name.
            folderPath = folder.absolutePath
        }

        override fun onProgressUpdate(vararg values: Int?) {
            // values holds the single percentage sent by publishProgress. The runnable also gets
            // the string id and the raw index and total, and nothing runs if the fragment has no
            // activity.
            super.onProgressUpdate(*values)
            // The update runs on the activity's UI thread through TaskProgressRunnable.
            activity?.runOnUiThread(TaskProgressRunnable(progressBar, processInfoText, progressText, R.string.encrypting, currentIndex, totalCount, values))
        }
    }


// Handle activity results for image/video selection
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Each accepted result passes a single-path list to HideFilesTask. Any other request code or
    // result code combination falls through with no action.
    if (resultCode == Activity.RESULT_OK && requestCode == HIDE_FRAGMENT) {
        val hideList = arrayListOf(imagePath) // Pass imagePath as initial list
        HideFilesTask(hideList).execute()
    } else if (resultCode == Activity.RESULT_CANCELED && requestCode == HIDE_FRAGMENT) {
        File(imagePath).delete() // Delete temp image if canceled
    } else if (resultCode == Activity.RESULT_CANCELED && requestCode == HIDE_VIDEO_FRAGMENT) {
        File(videoPath).delete() // Delete temp video if canceled
    } else if (resultCode == Activity.RESULT_OK && requestCode == HIDE_VIDEO_FRAGMENT) {
        val hideList = arrayListOf(videoPath) // Pass videoPath as initial list
        HideFilesTask(hideList).execute()
    }
}

    /**
     * Creates an empty .jpg in the external storage root and records its path in imagePath for the
     * HIDE_FRAGMENT result. createTempFile adds characters between the prefix and .jpg to keep the
     * name unique, and throws IOException if the file can't be made. The stamp uses the device's
     * default locale and time zone.
     */
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName =
            ViewUtils.concat3("JPEG_", timeStamp, "_") // Use util for filename building
        val storageDir = Environment.getExternalStorageDirectory()
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        imagePath = image.absolutePath // Store path for later use
        return image
    }

}
