/*
 * Hosts the vault screen: a two-page pager of media and folders, a floating menu for adding or
 * capturing media, a selection header with rename, move, unhide and delete actions, and a banner
 * ad slot. Camera and picker results come back through onActivityResult and start a HideTask,
 * which encrypts each file into the vault folder and deletes the original. UnhideTask,
 * RecycleBinTask and MoveToFolderTask work on paths in the background and then restore the normal
 * header. They then reload page 0 (AllMediaFragment) and page 1 (FolderFragment2) and show a done
 * dialog. selectedPaths is the shared selection: tasks and dialogs read its size for their
 * messages and then replace it with an empty list.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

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
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.material.tabs.TabLayout

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.view.MyViewPager

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

import unnamed.AllMediaFragment
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.BaseActivity
import unnamed.BannerClickListener
import unnamed.FileByteIO
import unnamed.VaultCrypto
import unnamed.FolderFragment2
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity.DialogDismissListener as HideDoneListener
import unnamed.HideProgressRunnable
import com.bumptech.glide.Glide
import unnamed.ImageVideoClickListener
import kotlin.jvm.internal.Ref.IntRef
import unnamed.InterstitialAdManager
import unnamed.MediaPagerAdapter
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity.DialogDismissListener as MoveFolderDoneListener
import unnamed.PathUtils
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity.DialogDismissListener as RecycleBinDoneListener
import unnamed.RecycleProgressRunnable
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity.DialogDismissListener as UnhideDoneListener
import unnamed.UnhideProgressRunnable
import unnamed.ViewUtils
import unnamed.ImageVideoActionListener

class ImageVideoActivity : BaseActivity() {

    @JvmField
    var mainHeaderLayout: LinearLayout? = null
    var tabLayout: TabLayout? = null
    @JvmField
    var viewPager: MyViewPager? = null
    @JvmField
    var pagerAdapter: MediaPagerAdapter? = null
    /**
     * Paths the user has ticked in selection mode. updateButtonStates reads it, and so do
     * MoveToFolderTask, UnhideTask and RecycleBinTask. Each of these replaces it with a fresh
     * empty list when it finishes, and exitSelectionMode does the same.
     */
    @JvmField
    var selectedPaths = ArrayList<String>()
    var screenWidth = 0
    var preferences: SharedPreferences? = null
    var renameText: AppCompatTextView? = null
    var moveText: AppCompatTextView? = null
    var unhideText: AppCompatTextView? = null
    var deleteText: AppCompatTextView? = null
    var optionSelectLayout: LinearLayout? = null
    var addMediaButton: FloatingActionButton? = null
    var cameraButton: FloatingActionButton? = null
    @JvmField
    var floatingMenu: FloatingActionMenu? = null
    @JvmField
    var deleteViewsLayout: LinearLayout? = null
    @JvmField
    var deleteHeaderLayout: LinearLayout? = null
    @JvmField
    var selectDeleteText: TextView? = null
    @JvmField
    var deleteOptionImage: ImageView? = null
    @JvmField
    var gridImage: ImageView? = null
    @JvmField
    var editImage: ImageView? = null
    var backImage: ImageView? = null
    var closeImage: ImageView? = null
    var adsLayout: RelativeLayout? = null
    /**
     * Path of the file the camera writes to. It is saved in onSaveInstanceState and restored in
     * onCreate so that onActivityResult can still find the file if the activity was recreated
     * while the camera was open.
     */
    var capturedImagePath = ""
    @JvmField
    var capturedVideoPath = ""


    /**
     * Creates a temporary image file for capturing an image.
     * @return The temporary image file.
     * @throws IOException If an I/O error occurs while creating the file.
     */
    fun createTempImageFile(): File {
        // The timestamp only makes the prefix readable. File.createTempFile adds its own unique
        // digits between the prefix and ".jpg", so two captures in the same second still get
        // different files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            Environment.getExternalStorageDirectory() /* directory */
        )
        // Recorded before returning so that onActivityResult can hide the captured file on
        // RESULT_OK or delete it on RESULT_CANCELED.
        capturedImagePath = image.absolutePath
        return image
    }


    /**
     * Loads a banner advertisement into the provided RelativeLayout container.
     * @param context The activity context.
     * @param mRelativeLayout The RelativeLayout container to load the ad into.
     */
    fun loadBannerAd(context: Activity?, mRelativeLayout: RelativeLayout?) {
        // The container is cleared first so that a reload after a close or failure never stacks a
        // second ad view on top of the old one.
        mRelativeLayout?.removeAllViews()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        mRelativeLayout?.layoutParams = params

        // Check if there's a preloaded ad available in the InterstitialAdManager
        if (InterstitialAdManager.secondAdItem != null) {
            // Preloaded ad is available, populate the ad view
            val adView = LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
            val unifiedNativeAdView = adView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateAdView(InterstitialAdManager.secondAdItem, unifiedNativeAdView)
            mRelativeLayout?.removeAllViews()
            mRelativeLayout?.addView(adView)
        } else {
            // The request uses InterstitialAdManager.appOpenAdUnitId as the native ad unit id.
            val adUnitId = InterstitialAdManager.appOpenAdUnitId
            val builder =
                AdLoader.Builder(context!!, adUnitId)
            val loadedListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                    // Preload ad for future use
                    InterstitialAdManager.secondAdItem = unifiedNativeAd
                    val adView =
                        LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
                    val unifiedNativeAdView = adView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                    populateAdView(InterstitialAdManager.secondAdItem, unifiedNativeAdView)
                    mRelativeLayout?.removeAllViews()
                    mRelativeLayout?.addView(adView)
                }
            }
            try {
                // A RemoteException from the builder is swallowed, and the ad simply does not
                // load.
                builder.forUnifiedNativeAd(loadedListener)
            } catch (e: RemoteException) {
            }
            val adListener = object : AdListener() {
                override fun onAdClosed() {
                    // Clear the preloaded ad
                    InterstitialAdManager.secondAdItem = null
                    mRelativeLayout?.removeAllViews()
                    // Load a new ad
                    loadBannerAd(context!!, mRelativeLayout)
                }

                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    // Clear the preloaded ad
                    InterstitialAdManager.secondAdItem = null
                    mRelativeLayout?.removeAllViews() // Cleanup previous ad views
                    // Show a fallback banner instead
                    val activity = this@ImageVideoActivity
                    // Fallback size comes from the display width. For a 1080 px wide screen this
                    // gives 1080 / 1.03 = 1048 px wide and 1080 / 4 = 270 px high.
                    val width = ViewUtils.getDisplayMetrics(activity.windowManager.defaultDisplay).widthPixels
                    val params = LinearLayout.LayoutParams(
                        (width / 1.03).toInt(),
                        width / 4
                    )
                    params.gravity = Gravity.CENTER
                    mRelativeLayout?.layoutParams = params
                    val listeners = InterstitialAdManager.adDisplayListeners
                    if (listeners != null) {
                        if (listeners.size > 0) {
                            val random = Random()
                            val rand = IntRef()
                            // One house banner is picked at random. The index is kept in an IntRef
                            // so that ImageVideoClickListener can see which entry was shown when
                            // the banner is tapped.
                            rand.element = random.nextInt(listeners.size)
                            val imageView = ImageView(activity)
                            // Glide is not started for a destroyed activity. The empty ImageView
                            // is still added and made clickable.
                            if (!activity.isDestroyed) {
                                val requests = Glide.with(activity)
                                ViewUtils.loadImage(listeners[rand.element]!!, requests, imageView)
                            }
                            mRelativeLayout?.addView(imageView)
                            mRelativeLayout?.setOnClickListener(ImageVideoClickListener(activity, rand))
                        } else {
                            // If no house banners are listed, a fixed drawable is shown.
                            // BannerClickListener gets 0 when the list is empty and 1 when it is
                            // null, so the listener can tell the two cases apart.
                            mRelativeLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                            mRelativeLayout?.setOnClickListener(BannerClickListener(0, activity))
                        }
                    } else {
                        mRelativeLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                        mRelativeLayout?.setOnClickListener(BannerClickListener(1, activity))
                    }
                }
            }
            try {
                builder.withAdListener(adListener)
            } catch (e: RemoteException) {
            }
            var adLoader: AdLoader? = null
            try {
                adLoader = builder.build()
            } catch (e: RemoteException) {
            }
            // If build() threw, adLoader stays null and no request is made.
            adLoader?.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Opens the provided link in a web browser.
     * @param link The link to open.
     */
    fun openLink(link: String) {
        try {
            // Any failure to start the viewer, such as no app handling the URI, is ignored.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (ignored: Exception) {
        }
        // The banner is reloaded whether or not the link opened.
        loadBannerAd(this, adsLayout)
    }


    /**
     * Binds a native ad to the inflated google_native_banner layout. Each asset view is registered
     * and filled with the ad's headline, body and call-to-action text. setNativeAd is called last,
     * after all asset views are registered. With a null ad the texts are set to null and no media
     * content is set.
     */
    fun populateAdView(nativeAd: UnifiedNativeAd?, adView: UnifiedNativeAdView) {
        // Set media view and populate the ad view with content
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.mediaView = mediaView
        // The media view was just set, so the ad's media content goes into it.
        if (adView.mediaView != null) {
            mediaView.setMediaContent(nativeAd?.mediaContent)
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        (adView.headlineView as TextView).text = nativeAd?.headline
        (adView.bodyView as TextView).text = nativeAd?.body
        (adView.callToActionView as Button).text = nativeAd?.callToAction
        adView.setNativeAd(nativeAd)
    }


    // Delete the folder and its contents
    fun deleteRecursively(file: File) {
        // Depth-first: a directory's children are deleted before the directory itself, because
        // File.delete fails on a non-empty directory. A null from listFiles, as with an unreadable
        // folder, skips the children. The results of delete are not checked.
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteRecursively(it) }
        }
        file.delete()
    }

    // Function to scan a newly created media file
    fun scanMediaFile(videoFile: File) {
        // Asks the system media scanner to process one path so the gallery reflects the new or
        // removed file. MediaScanCallback is passed only to satisfy the API.
        MediaScannerConnection.scanFile(
            this,
            arrayOf(videoFile.absolutePath),
            null,
            MediaScanCallback
        )
    }

    /**
     * MediaScanCallback is a callback object passed to MediaScannerConnection.scanFile method.
     * It serves as a listener for media scan completion events.
     */
    object MediaScanCallback : MediaScannerConnection.OnScanCompletedListener {
        /**
         * Nothing is done on completion, so callers never wait for a scan.
         */
        override fun onScanCompleted(path: String?, uri: Uri?) {
            // Callback method that is called when the scan is completed
        }
    }

    /**
     * Back navigation has two levels. While the selection header is visible, it leaves selection
     * mode, restores the normal header and menu, re-enables paging, clears selectedPaths and turns
     * off select mode in the media list. Otherwise it hands off to
     * InterstitialAdManager.showInterstitialAndFinish.
     */
    fun exitSelectionMode() {
        if (deleteHeaderLayout != null && deleteHeaderLayout!!.visibility == View.VISIBLE) {
            deleteHeaderLayout?.visibility = View.GONE
            mainHeaderLayout?.visibility = View.VISIBLE
            floatingMenu?.visibility = View.VISIBLE
            deleteViewsLayout?.visibility = View.GONE
            // Paging is turned back on here; selection mode keeps the pager on the media page.
            viewPager!!.setPagingEnabled(true)
            selectedPaths = ArrayList<String>()
            val fragment =
                pagerAdapter!!.fragmentAt(0)
            if (fragment != null) {
                // Page 0 is assumed to be an AllMediaFragment; the cast throws if the adapter ever
                // puts another fragment there.
                val mediaAdapter = (fragment as AllMediaFragment).mediaAdapter
                if (mediaAdapter != null) {
                    mediaAdapter.setSelectMode(false)
                }
            }
        } else {
            InterstitialAdManager.showInterstitialAndFinish(
                false,
                this
            )
        }
    }

    /**
     * Back presses go through exitSelectionMode, so the first press in selection mode only leaves
     * selection.
     */
    override fun onBackPressed() {
        exitSelectionMode()
    }

    override fun onResume() {
        super.onResume()
        // The ad container is looked up again and the banner reloaded on every resume, so a cached
        // ad or a fallback is redrawn after returning from another screen.
        adsLayout = findViewById(R.id.relative_view_ads)
        loadBannerAd(this, adsLayout)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("capturedImagePath", capturedImagePath)
        outState.putString("capturedVideoPath", capturedVideoPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the capture paths before any result can arrive. A fresh start with no saved
        // state gets empty strings.
        capturedImagePath = savedInstanceState?.getString("capturedImagePath") ?: ""
        capturedVideoPath = savedInstanceState?.getString("capturedVideoPath") ?: ""
        setContentView(R.layout.activity_image_video)
        // FLAG_SECURE keeps the vault contents out of screenshots and the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        screenWidth = ViewUtils.getRealDisplayMetrics(windowManager.defaultDisplay).widthPixels


        // Opened under PREF_NAME. HideTask opens the same file by the same literal string, so the
        // two must stay equal.
        preferences = this.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        preferences?.edit()

        renameText = findViewById(R.id.edit_rename)
        moveText = findViewById(R.id.edit_move)
        unhideText = findViewById(R.id.edit_unhide)
        deleteText = findViewById(R.id.edit_delete)
        optionSelectLayout = findViewById(R.id.linear_option_select)
        addMediaButton = findViewById(R.id.fa_button_add_media)
        cameraButton = findViewById(R.id.fa_button_camera)
        gridImage = findViewById(R.id.img_grid)
        editImage = findViewById(R.id.ic_browser_edit)
        floatingMenu = findViewById(R.id.floatingActionLayout)
        deleteViewsLayout = findViewById(R.id.linear_delete_views)
        deleteHeaderLayout = findViewById(R.id.linear_delete_header)
        mainHeaderLayout = findViewById(R.id.linear_header_main)
        selectDeleteText = findViewById(R.id.txt_select_delete)
        deleteOptionImage = findViewById(R.id.img_delet_option)
        backImage = findViewById(R.id.img_back)
        closeImage = findViewById(R.id.img_close)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        pagerAdapter = MediaPagerAdapter(
            supportFragmentManager
        )
        viewPager!!.adapter = pagerAdapter
        // With a limit of 2, both pages stay created while the pager is alive. The tasks'
        // onPostExecute methods can then usually reach page 0 and page 1 through fragmentAt.
        viewPager!!.offscreenPageLimit = 2
        tabLayout?.setupWithViewPager(viewPager)

        // Every button shares ImageVideoActionListener. The integer, 0 to 9, is the only thing
        // that tells the listener which control was pressed.
        addMediaButton?.setOnClickListener(ImageVideoActionListener(1, this))
        cameraButton?.setOnClickListener(ImageVideoActionListener(2, this))
        optionSelectLayout?.setOnClickListener(ImageVideoActionListener(3, this))
        closeImage?.setOnClickListener(ImageVideoActionListener(4, this))
        backImage?.setOnClickListener(ImageVideoActionListener(5, this))
        renameText?.setOnClickListener(ImageVideoActionListener(6, this))
        moveText?.setOnClickListener(ImageVideoActionListener(7, this))
        unhideText?.setOnClickListener(ImageVideoActionListener(8, this))
        deleteText?.setOnClickListener(ImageVideoActionListener(9, this))
        editImage?.setOnClickListener(ImageVideoActionListener(0, this))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are matched on both resultCode and requestCode. A picker result carries its
        // paths in the "hidingList" extra. A camera result hides the one file recorded in
        // capturedImagePath or capturedVideoPath. A cancelled capture deletes the empty file that
        // was prepared for it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_HIDE_PHOTOS) {
            val extras = data?.extras
            val hidingList = extras!!.getStringArrayList("hidingList")
            val sizeText = "size==" + hidingList?.size
            if (hidingList != null) {
                // Hiding runs in the background with a progress dialog; the lists refresh in
                // HideTask.onPostExecute.
                val hideTask = HideTask(hidingList, this)
                hideTask.execute()
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE_CAPTURE) {
            val hidingList = ArrayList<String>()
            hidingList.add(capturedImagePath)
            val hideTask = HideTask(hidingList, this)
            hideTask.execute()
        } else if (resultCode == RESULT_CANCELED && requestCode == REQUEST_IMAGE_CAPTURE) {
            // The camera was cancelled, so the temporary file made by createTempImageFile is
            // removed.
            val fdelete = File(capturedImagePath)
            fdelete.delete()
        } else if (resultCode == RESULT_CANCELED && requestCode == REQUEST_VIDEO_CAPTURE) {
            val fdelete = File(capturedVideoPath)
            fdelete.delete()
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_VIDEO_CAPTURE) {
            val hidingList = ArrayList<String>()
            hidingList.add(capturedVideoPath)
            val hideTask = HideTask(hidingList, this)
            hideTask.execute()
        }
    }

    // Function to update the state of the buttons based on the selected paths
    fun updateButtonStates() {
        if (selectedPaths == null) {
            selectedPaths = ArrayList()
        }
        // Actions are enabled only while something is selected, and rename only for exactly one
        // item. For example, 0 selected disables all four, 1 enables all four, and 3 enables move,
        // unhide and delete but not rename.
        if (selectedPaths.size > 0) {
            renameText?.isEnabled = true
            renameText?.isClickable = true
            moveText?.isEnabled = true
            unhideText?.isEnabled = true
            deleteText?.isEnabled = true
            if (selectedPaths.size > 1) {
                renameText?.isEnabled = false
                renameText?.isClickable = false
            }
        } else {
            renameText?.isEnabled = false
            moveText?.isEnabled = false
            unhideText?.isEnabled = false
            deleteText?.isEnabled = false
        }
    }

    companion object {
        /**
         * Request codes passed to startActivityForResult and matched in onActivityResult. Each
         * must stay distinct.
         */
        const val REQUEST_IMAGE_CAPTURE = 60
        const val REQUEST_VIDEO_CAPTURE = 70
        private const val REQUEST_CODE_HIDE_PHOTOS = 10
        private const val PREF_NAME = "uvs_vidpix"
    }

    /**
     * Restores hidden files to FolderActivity.galleryVideosDir, one at a time on a background
     * thread. A blocking progress dialog is shown first, and on finishing the screen leaves
     * selection mode, both lists reload, and the count of unhidden files is shown.
     */
    inner class UnhideTask(hideList: ArrayList<String>, context: BaseActivity) :
        AsyncTask<Void, Int, Void>() {
        var hideList: ArrayList<String>
        var hostActivity: BaseActivity
        var progressDialog: Dialog? = null
        var fileCount = 0
        var currentIndex = 0
        var progressBar: ProgressBar? = null
        var infoText: TextView? = null
        var progressText: TextView? = null

        init {
            this.hideList = hideList
            this.hostActivity = context
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): Void? {
            // Files ending in ".swf" are the videos that HideTask wrote; every other file is
            // restored as ".png". Both go through ViewUtils.writeTransformed into the gallery
            // folder. The hidden copy is deleted only after the write, and the new file is scanned
            // so it appears in the gallery.
            for (i in hideList.indices) {
                val file = File(hideList[i])
                val tt = file.absolutePath
                val sr: String
                if (tt.endsWith(".swf")) {
                    val s = hideList[i]
                    // As when hiding, the restored name is the hidden file's name without its
                    // extension.
                    val i2 = s.lastIndexOf(".")
                    // Example: "/vault/Default/clip.swf" gives "clip" (after the last "/" and
                    // before the last "."), which becomes galleryVideosDir/clip.mp4.
                    sr = hideList[i].substring(s.lastIndexOf("/") + 1, i2)

                    val newFile = File("${FolderActivity.galleryVideosDir}/$sr.mp4")
                    val `in` = file.absolutePath
                    val out: String = newFile.absolutePath
                    System.gc()
                    ViewUtils.writeTransformed(`in`, out)
                    deleteRecursively(File(hideList[i]))
                    scanMediaFile(newFile)
                } else {
                    val s = hideList[i]
                    val i2 = s.lastIndexOf(".")
                    // Same cut as the video branch: "/vault/Default/IMG_1.bin" gives "IMG_1" and
                    // is written as IMG_1.png.
                    sr = hideList[i].substring(s.lastIndexOf("/") + 1, i2)
                    val newFile = File("${FolderActivity.galleryVideosDir}/$sr.png")
                    val `in` = file.absolutePath
                    val out = newFile.absolutePath
                    System.gc()
                    ViewUtils.writeTransformed(`in`, out)
                    deleteRecursively(File(hideList[i]))
                    scanMediaFile(newFile)
                }
                fileCount = hideList.size
                currentIndex = i
                // Progress is published only from the second file on. With 4 files, updates are
                // sent for indexes 1, 2 and 3 and never for the first file.
                if (i > 0) this.publishProgress(
                    ViewUtils.scaleInt(i, 100, fileCount)
                )
            }
            return null
        }

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()

            progressDialog = Dialog(hostActivity, R.style.Theme_Dialog_)
            progressDialog!!.setContentView(R.layout.dialog_progress)
            val window = progressDialog!!.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            progressBar = progressDialog!!.findViewById(R.id.progress_horizontal)
            infoText = progressDialog!!.findViewById(R.id.text_process_info)
            progressText = progressDialog!!.findViewById(R.id.text_progress)
            // Appends the decrypting label and "(1/n)" to whatever text the layout already holds;
            // n is the list size.
            infoText!!.setText("${infoText!!.text}${hostActivity.resources.getString(R.string.decrypting)}(1/${hideList.size})")
            // Not cancelable, so the user cannot dismiss it while files are half processed.
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
            // Creates the gallery destination before doInBackground starts writing into it;
            // AsyncTask runs onPreExecute first, on the UI thread.
            val vufuvPath = File(FolderActivity.galleryVideosDir)
            if (!vufuvPath.exists()) {
                vufuvPath.mkdirs()
            }
            val desiredPathString = vufuvPath.absolutePath

        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            val activity = this@ImageVideoActivity
            activity.viewPager!!.setPagingEnabled(true)
            activity.deleteHeaderLayout?.visibility = View.GONE
            activity.mainHeaderLayout?.visibility = View.VISIBLE
            activity.floatingMenu?.visibility = View.VISIBLE
            activity.deleteViewsLayout?.visibility = View.GONE
            val fragment =
                activity.pagerAdapter!!.fragmentAt(0)
            if (fragment != null) {
                val `in` = fragment as AllMediaFragment
                if (`in`.mediaAdapter != null) {
                    `in`.mediaAdapter!!.setSelectMode(false)
                }
                `in`.loadMedia()
            }
            val fragment1 =
                activity.pagerAdapter!!.fragmentAt(1)
            if (fragment1 != null) {
                (fragment1 as FolderFragment2).loadFiles()
            }
            val dialog = ObjectRef<Dialog?>()
            dialog.element = Dialog(activity, R.style.Theme_Dialog_)
            dialog.element!!.setContentView(R.layout.dialog_done)
            val window = dialog.element!!.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            val txtView = dialog.element!!.findViewById<TextView>(R.id.dialog_content)
            // The count is taken from selectedPaths, not hideList, and must be read before
            // selectedPaths is replaced on the next line.
            txtView.text =
                activity.selectedPaths.size.toString() + " files unhide and show to gallery"
            activity.selectedPaths = ArrayList()
            dialog.element!!.findViewById<TextView>(R.id.btn_ok)
                .setOnClickListener(UnhideDoneListener(dialog))
            dialog.element!!.show()
            progressDialog!!.dismiss()
        }


        @Deprecated("Deprecated in Java")
        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            // Progress values are passed, together with the task, to UnhideProgressRunnable, which
            // works on this task's progressBar and text fields.
            hostActivity.runOnUiThread(
                UnhideProgressRunnable(
                    this,
                    progress
                )
            )
        }
    }

    /**
     * Moves files into the vault: each path is encrypted into the current secret folder and the
     * original deleted. onPreExecute must run first, because it resolves hiddenfolderstring, the
     * target folder that doInBackground writes into.
     */
    inner class HideTask(hideList: ArrayList<String>, context: BaseActivity) :
        AsyncTask<Void, Int, Void>() {
        var hideList: ArrayList<String>
        var hostActivity: BaseActivity
        var prefs: SharedPreferences? = null
        var prefsEditor: SharedPreferences.Editor? = null
        var hiddenfolderstring: String? = null
        var progressDialog: Dialog? = null
        var fileCount = 0
        var currentIndex = 0
        var progressBar: ProgressBar? = null
        var infoText: TextView? = null
        var progressText: TextView? = null

        init {
            this.hideList = hideList
            this.hostActivity = context
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): Void? {
            for (i in hideList.indices) {
                val file = File(hideList[i])
                val st = file.absolutePath
                val sr: String
                // Treated as video if the path ends in ".mp4" or its guessed MIME type starts with
                // "video/". An unknown extension makes guessContentTypeFromName return null, so
                // the safe call yields null, the comparison is false, and the file goes to the
                // image branch.
                if (st.endsWith(".mp4") || java.net.URLConnection.guessContentTypeFromName(st)?.startsWith("video/") == true) {

                    val s = hideList[i]
                    // Only the file's name without its extension is kept, so the hidden file lands
                    // directly in the vault folder that the lists read.
                    sr = s.substringAfterLast("/").substringBeforeLast(".")
                    // Videos get ".swf", which UnhideTask uses to pick the video branch.
                    // ViewUtils.uniqueFile picks a non-clashing file in the vault folder.
                    val newFile = ViewUtils.uniqueFile(hiddenfolderstring, "$sr.swf")
                    System.gc()
                    // The file is encrypted and written out before the original is deleted. If
                    // encryption throws, the original is left in place, because deletion only
                    // happens after the write.
                    VaultCrypto.encrypt(file, newFile)
                    deleteRecursively(File(hideList[i]))
                    // The original path is scanned after deletion so that the media store can
                    // update its entry for that path.
                    scanMediaFile(file)
                } else {
                    val s = hideList[i]
                    sr = s.substringAfterLast("/").substringBeforeLast(".")
                    // Non-video files are stored with a ".bin" extension.
                    val newFile = ViewUtils.uniqueFile(hiddenfolderstring, "$sr.bin")
                    val `in` = file.absolutePath
                    System.gc()
                    // Images are read fully into memory, encrypted as a byte array and written in
                    // one go, while videos go through the file-to-file VaultCrypto.encrypt
                    // overload. The original is deleted only after the write returns.
                    FileByteIO.writeBytes(newFile, VaultCrypto.encrypt(FileByteIO.readBytes(PathUtils.toFileOrNull(`in`))))
                    deleteRecursively(File(hideList[i]))
                    scanMediaFile(file)
                }
                fileCount = hideList.size
                currentIndex = i
                // Like UnhideTask, no update is sent for the first file, only from index 1 onward.
                if (i > 0) this.publishProgress(
                    ViewUtils.scaleInt(i, 100, fileCount)
                )
            }
            return null
        }


        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()

            progressDialog = Dialog(hostActivity, R.style.Theme_Dialog_)
            progressDialog!!.setContentView(R.layout.dialog_progress)
            val window = progressDialog!!.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            progressBar = progressDialog!!.findViewById(R.id.progress_horizontal)
            infoText = progressDialog!!.findViewById(R.id.text_process_info)
            progressText = progressDialog!!.findViewById(R.id.text_progress)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
            prefs =
                hostActivity.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE)
            prefsEditor = prefs?.edit()
            // The secret folder name comes from the "foldername" preference. When it is missing or
            // empty, "Default" is stored and read back, so later hides and the folder list agree
            // on the name.
            var secretFolderString: String = prefs?.getString("foldername", "").toString()
            if (secretFolderString == "") {
                prefsEditor?.putString("foldername", "Default")
                prefsEditor?.commit()
                prefsEditor?.apply()
                secretFolderString = prefs?.getString("foldername", "").toString()
            }
            // The path is a plain string join, so FolderActivity.hiddenDir must end with a
            // separator for this to be a subfolder of it. With "Default" this resolves to
            // hiddenDir + "Default/".
            val vufuvPath = File("${FolderActivity.hiddenDir}$secretFolderString/")
            if (!vufuvPath.exists()) {
                vufuvPath.mkdirs()
            }
            // Set here on the UI thread and read by doInBackground; AsyncTask orders onPreExecute
            // before doInBackground.
            hiddenfolderstring = vufuvPath.absolutePath

        }

        @Deprecated("Deprecated in Java")
        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            // Forwards progress to HideProgressRunnable, which works on this task's dialog fields.
            hostActivity.runOnUiThread(
                HideProgressRunnable(
                    this,
                    progress
                )
            )
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            progressDialog!!.dismiss()
            val activity = this@ImageVideoActivity
            // Unlike the other tasks, the count here is the number of paths hidden, and
            // selectedPaths is left unchanged.
            val fileCountTemp = hideList.size
            val dialog = ObjectRef<Dialog?>()
            dialog.element = Dialog(activity, R.style.Theme_Dialog_)
            dialog.element!!.setContentView(R.layout.dialog_done)
            val window = dialog.element!!.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            val txtView = dialog.element!!.findViewById<TextView>(R.id.dialog_content)
            txtView.text =
                fileCountTemp.toString() + " has been moved to calculator valut \n Space from your phone"
            dialog.element!!.findViewById<TextView>(R.id.btn_ok)
                .setOnClickListener(HideDoneListener(dialog))
            dialog.element!!.show()
            // Both pages reload after the dialog is shown, so the hidden files leave the media
            // list and appear in the folder view.
            var fragment: Fragment? = activity.pagerAdapter!!.fragmentAt(0)
            if (fragment != null) {
                val `in` = fragment as AllMediaFragment
                if (`in`.mediaAdapter != null) {
                    `in`.mediaAdapter!!.setSelectMode(false)
                }
                `in`.loadMedia()
            }
            fragment = activity.pagerAdapter!!.fragmentAt(1)
            if (fragment != null) {
                (fragment as FolderFragment2).loadFiles()
            }
        }
    }

    /**
     * Moves each selected file into FolderActivity.tempDir by renaming it rather than deleting it.
     * Afterwards it leaves selection mode, reloads both pages and shows how many files were moved.
     */
    inner class RecycleBinTask(hideList: ArrayList<String>) :
        AsyncTask<Void, Int, Void>() {
        var hideList: ArrayList<String>
        var progressDialog: Dialog? = null
        var fileCount = 0
        var currentIndex = 0
        var progressBar: ProgressBar? = null
        var infoText: TextView? = null
        var progressText: TextView? = null

        init {
            this.hideList = hideList
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): Void? {
            // The temp folder is created on the background thread before the loop, so the first
            // rename has a target directory.
            val tempDirectory = File(FolderActivity.tempDir)
            if (!tempDirectory.exists()) tempDirectory.mkdirs()
            for (i in hideList.indices) {
                val tempDirectoryPath: String = tempDirectory.absolutePath
                val file = File(hideList[i])
                // Only the file name is kept; a numbered suffix keeps two selected files with
                // the same name in different folders apart in tempDir.
                val newFile = ViewUtils.uniqueFile(tempDirectoryPath, file.name)
                val from = hideList[i]
                // Moved with ViewUtils.renameFile to the unique target chosen above; its result is
                // not checked here.
                ViewUtils.renameFile(from, newFile)
                fileCount = hideList.size
                currentIndex = i
                if (i > 0) this.publishProgress(
                    ViewUtils.scaleInt(i, 100, fileCount)
                )
            }
            return null
        }

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()

            progressDialog = Dialog(this@ImageVideoActivity, R.style.Theme_Dialog_)
            progressDialog!!.setContentView(R.layout.dialog_progress)
            val window = progressDialog!!.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            progressBar = progressDialog!!.findViewById(R.id.progress_horizontal)
            infoText = progressDialog!!.findViewById(R.id.text_process_info)
            progressText = progressDialog!!.findViewById(R.id.text_progress)
            // Appends the deleting label and "(1/n)" to the layout's existing text.
            infoText!!.setText("${infoText!!.text}${this@ImageVideoActivity.resources.getString(R.string.deleting)}(1/${hideList.size})")
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            progressDialog!!.dismiss()
            // Restores the normal header and paging, the same steps that exitSelectionMode takes.
            deleteHeaderLayout?.visibility = View.GONE
            mainHeaderLayout?.visibility = View.VISIBLE
            floatingMenu?.visibility = View.VISIBLE
            deleteViewsLayout?.visibility = View.GONE
            viewPager!!.setPagingEnabled(true)
            val fragment =
                pagerAdapter!!.fragmentAt(0)
            if (fragment != null) {
                val `in` = fragment as AllMediaFragment
                if (`in`.mediaAdapter != null) {
                    `in`.mediaAdapter!!.setSelectMode(false)
                }
                `in`.loadMedia()
            }
            val fragment1 =
                pagerAdapter!!.fragmentAt(1)
            if (fragment1 != null) {
                (fragment1 as FolderFragment2).loadFiles()
            }
            val dialog = ObjectRef<Dialog?>()
            dialog.element = Dialog(this@ImageVideoActivity, R.style.Theme_Dialog_)
            dialog.element!!.setContentView(R.layout.dialog_done)
            val window = dialog.element!!.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            val txtView = dialog.element!!.findViewById<TextView>(R.id.dialog_content)
            txtView.text =
                "${selectedPaths.size} files move to the recycle bin"
            selectedPaths = ArrayList()
            dialog.element!!.findViewById<TextView>(R.id.btn_ok)
                .setOnClickListener(RecycleBinDoneListener(dialog))
            dialog.element!!.show()
        }

        @Deprecated("Deprecated in Java")
        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            // Forwards progress to RecycleProgressRunnable, which works on this task's dialog
            // fields.
            this@ImageVideoActivity.runOnUiThread(
                RecycleProgressRunnable(
                    this,
                    progress
                )
            )
        }
    }

    /**
     * Moves the current selection into a named subfolder of FolderActivity.hiddenDir with
     * File.renameTo. No progress dialog is shown. When done, the screen leaves selection mode,
     * reloads both pages and reports the count.
     */
    inner class MoveToFolderTask(context: Context, folderPath: String) :
        AsyncTask<Void, Void, Void>() {

        var folderName: String = folderPath

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): Void? {
            val hiddenDirectory = File(FolderActivity.hiddenDir)
            if (!hiddenDirectory.exists()) {
                hiddenDirectory.mkdirs()
            }
            // Reads the activity's selectedPaths directly from the background thread, so the
            // selection must not be replaced until onPostExecute runs.
            for (i in selectedPaths.indices) {
                val hiddenDirectoryPath = hiddenDirectory.absolutePath
                val newFile =
                    File("$hiddenDirectoryPath/$folderName/" + File(selectedPaths[i]).name)
                val from = selectedPaths[i]
                // renameTo returns false instead of throwing, so a failed move leaves the file
                // where it was and the loop goes on.
                File(from).renameTo(newFile)
            }
            return null
        }

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            val folderNameTemp: String = folderName
            deleteHeaderLayout?.visibility = View.GONE
            mainHeaderLayout?.visibility = View.VISIBLE
            floatingMenu?.visibility = View.VISIBLE
            deleteViewsLayout?.visibility = View.GONE
            viewPager!!.setPagingEnabled(true)
            val fragment =
                pagerAdapter!!.fragmentAt(0)
            if (fragment != null) {
                val `in` = fragment as AllMediaFragment
                if (`in`.mediaAdapter != null) {
                    `in`.mediaAdapter!!.setSelectMode(false)
                }
                `in`.loadMedia()
            }
            val fragment1 =
                pagerAdapter!!.fragmentAt(1)
            if (fragment1 != null) {
                (fragment1 as FolderFragment2).loadFiles()
            }
            val dialog = ObjectRef<Dialog?>()
            dialog.element = Dialog(this@ImageVideoActivity, R.style.Theme_Dialog_)
            dialog.element!!.setContentView(R.layout.dialog_done)
            val window = dialog.element!!.window
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window)
            }
            val txtView = dialog.element!!.findViewById<TextView>(R.id.dialog_content)
            // Uses the selection size and the folder name captured above, before selectedPaths is
            // cleared.
            txtView.text =
                "${selectedPaths.size} files move to the $folderNameTemp"
            selectedPaths = ArrayList()
            dialog.element!!.findViewById<TextView>(R.id.btn_ok)
                .setOnClickListener(MoveFolderDoneListener(dialog))
            dialog.element!!.show()
        }
    }
}
