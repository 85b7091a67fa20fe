/*
 * Shows the hidden media of one vault folder, lets the user select items and hide, unhide, move or
 * recycle them, and fills an ad slot at the bottom of the screen. LoadFilesTask lists the folder
 * named by the "folderPath" extra, decrypts a preview copy of each item into the app's files
 * directory and passes the list to onVaultLoaded, which builds a grid or list adapter. Taps reach
 * onItemClick, which fills selectedPaths; the move, delete and unhide tasks read that list, and
 * their done dialogs report its size before clearing it. Each file task does its disk work in an
 * AsyncTask and then starts LoadFilesTask again, either directly or, for hiding, through
 * onHideCompleted. The "isupdate" result returned on exit comes from the isUpdated flag.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.RemoteException
import android.util.DisplayMetrics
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
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd

import destiny.locker.calculator.hidevideo.photovault.R

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import unnamed.FolderClickListener as ActionClickListener
import unnamed.BannerClickListener
import unnamed.BaseActivity
import unnamed.VaultCrypto
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity.DialogDismissListener as DeleteDoneListener
import unnamed.DeleteProgressRunnable
import unnamed.FileByteIO
import unnamed.HideProgressRunnable
import com.bumptech.glide.Glide
import unnamed.InterstitialAdManager
import unnamed.MediaAdapter2
import unnamed.MediaBean
import unnamed.MediaItem2
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity.DialogDismissListener as MoveDoneListener
import unnamed.PathUtils
import unnamed.FolderClickListener2
import unnamed.SelectionListener
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity.DialogDismissListener as UnhideDoneListener
import unnamed.UnhideProgressRunnable
import unnamed.ViewUtils

/**
 * Acts as its own SelectionListener: the adapter reports taps through onItemClick, LoadFilesTask
 * delivers results through onVaultLoaded, and HideFilesTask reports the end of a run through
 * onHideCompleted.
 */
class FolderActivity : BaseActivity(), SelectionListener {

    var titleText: TextView?=null;
    var renameButton: AppCompatTextView?=null;
    var moveButton: AppCompatTextView?=null;
    var unhideButton: AppCompatTextView?=null;
    var deleteButton: AppCompatTextView?=null;
    var backButton: ImageView?=null;
    var editIcon: ImageView?=null;
    var gridToggle: ImageView?=null;
    var closeButton: ImageView?=null;
    var deleteOptionIcon: ImageView?=null;
    var selectDeleteText: TextView?=null;
    var deleteViews: LinearLayout?=null;
    var deleteHeader: LinearLayout?=null;
    var mainHeader: LinearLayout?=null;
    var optionSelectLayout: LinearLayout?=null;
    var recyclerView: RecyclerView?=null;
    var adLayout: RelativeLayout?=null;
    var progressBar: ProgressBar?=null;
    var noVideoLayout: LinearLayout?=null;
    var actionMenu: FloatingActionMenu?=null;
    var cameraButton: FloatingActionButton?=null;
    var addMediaButton: FloatingActionButton?=null;
    var adapter: MediaAdapter2?=null;
    /**
     * A value of 0 shows a three-column grid and any other value a vertical list. It is copied
     * from the "folder_layout" preference each time the adapter is rebuilt and passed to
     * MediaAdapter2.
     */
    var layoutMode: Int = 0
    /**
     * Screen width in pixels, read once in onCreate and given to every MediaAdapter2 this screen
     * creates.
     */
    var screenWidth = 0
    /**
     * Returned to the caller as the "isupdate" extra by handleBack. It becomes true when media is
     * hidden from this screen, and it takes the value of a request-20 result's own "isupdate"
     * extra.
     */
    var isUpdated: Boolean = false
    /**
     * Absolute path of the file made for a camera capture. It is saved in the instance state so
     * that a request-30 result still finds the file after the activity is recreated, and the file
     * is deleted if that request is cancelled.
     */
    var tempPhotoPath = ""

    /**
     * Both the preference file and its editor point at "uvs_vidpix", which holds "folder_layout"
     * and "foldername"; HideFilesTask opens the same file on its own.
     */
    var prefs: SharedPreferences? = null
    var prefsEditor: SharedPreferences.Editor? = null

    /**
     * Items last delivered by LoadFilesTask, in directory-listing order. onItemClick indexes into
     * this list by adapter position, so it must be the same list the adapter was built on.
     */
    var items = ArrayList<MediaItem2>()

    companion object {
        // Root of the vault folders on external storage. HideFilesTask and MoveFilesTask append a
        // folder name to this path to get the directory they write into.
        val hiddenDir = Environment.getExternalStorageDirectory().toString() + "/.calculator_locker_dont_delete_me/files/u/r/v/a/s/h/i/"
        // Unhidden files are decrypted into this directory and then passed to the media scanner.
        val galleryVideosDir = Environment.getExternalStorageDirectory().toString() + "/Videos/"
        // Recycle-bin directory: DeleteFilesTask renames selected files into it instead of
        // deleting them.
        val tempDir = Environment.getExternalStorageDirectory().toString() + "/.calculator_locker_dont_delete_me/files/temp/"
    }

    /**
     * Absolute paths of the selected items, taken from MediaItem2.path. onItemClick toggles
     * entries, so a path appears at most once. The list is replaced with an empty one when
     * selection mode ends or when a task's done dialog has shown the count.
     */
    var selectedPaths = ArrayList<String>()

    /**
     * The system back key goes through handleBack, so it first leaves selection mode before it
     * closes the screen.
     */
    override fun onBackPressed() {
        handleBack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("tempPhotoPath", tempPhotoPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera file path on recreation; it falls back to an empty path when there
        // is no saved state.
        tempPhotoPath = savedInstanceState?.getString("tempPhotoPath") ?: ""
        setContentView(R.layout.activity_image)
        // A secure window keeps its content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        // Mode 0 is MODE_PRIVATE. The editor is created once here and reused by onActivityResult.
        this.prefs = this.getSharedPreferences("uvs_vidpix", 0)
        this.prefsEditor = this.prefs?.edit()
        titleText = findViewById(R.id.txt_title)
        renameButton = findViewById(R.id.edit_rename)
        moveButton = findViewById(R.id.edit_move)
        unhideButton = findViewById(R.id.edit_unhide)
        deleteButton = findViewById(R.id.edit_delete)
        deleteOptionIcon = findViewById(R.id.img_delet_option)
        gridToggle = findViewById(R.id.img_grid)
        closeButton = findViewById(R.id.img_close)
        selectDeleteText = findViewById(R.id.txt_select_delete)
        deleteViews = findViewById(R.id.linear_delete_views)
        deleteHeader = findViewById(R.id.linear_delete_header)
        mainHeader = findViewById(R.id.linear_header_main)
        editIcon = findViewById(R.id.ic_browser_edit)
        backButton = findViewById(R.id.img_back)
        progressBar = findViewById(R.id.progressbar)
        noVideoLayout = findViewById(R.id.noVideo)
        recyclerView = findViewById(R.id.recycler_views)
        actionMenu = findViewById(R.id.floatingActionLayout)
        addMediaButton = findViewById(R.id.fa_button_add_media)
        cameraButton = findViewById(R.id.fa_button_camera)
        optionSelectLayout = findViewById(R.id.linear_option_select)
        actionMenu?.setClosedOnTouchOutside(true)
        // The "foldername" extra only sets the title; the directory that is actually listed comes
        // from the "folderPath" extra, read in LoadFilesTask. With no extra, the string
        // concatenation shows "null".
        val folderName = intent.getStringExtra("foldername")
        titleText?.text = "" + folderName
        val imageDir =
            File(filesDir.toString() + "/images/")
        val videoDir =
            File(filesDir.toString() + "/videos/")
        // Previews are decrypted into filesDir/images and filesDir/videos. The same two
        // directories are rebuilt in this way everywhere LoadFilesTask is started.
        LoadFilesTask(this, this, imageDir, videoDir).execute()


        // Every control uses the same ActionClickListener class, told apart only by its type
        // number; the types run from 0 to 10, one per control.
        closeButton?.setOnClickListener(
            ActionClickListener(
                type = 2,
                activity = this
            )
        )
        optionSelectLayout?.setOnClickListener(
            ActionClickListener(
                type = 3,
                activity = this
            )
        )

        renameButton?.setOnClickListener(
            ActionClickListener(
                type = 4,
                activity = this
            )
        )

        moveButton?.setOnClickListener(
            ActionClickListener(
                type = 5,
                activity = this
            )
        )

        unhideButton?.setOnClickListener(
            ActionClickListener(
                type = 6,
                activity = this
            )
        )

        deleteButton?.setOnClickListener(
            ActionClickListener(
                type = 7,
                activity = this
            )
        )
        editIcon?.setOnClickListener(
            ActionClickListener(
                type = 8,
                activity = this
            )
        )

        gridToggle?.setOnClickListener(
            ActionClickListener(
                type = 9,
                activity = this
            )
        )
        backButton?.setOnClickListener(
            ActionClickListener(
                type = 10,
                activity = this
            )
        )
        addMediaButton?.setOnClickListener(
            ActionClickListener(
                type = 0,
                activity = this
            )
        )

        cameraButton?.setOnClickListener(
            ActionClickListener(
                type = 1,
                activity = this
            )
        )
    }

    /**
     * Back works in two stages. While the selection header is visible, it hides the header,
     * restores the normal header and floating menu, and drops the selection. Otherwise it finishes
     * with RESULT_OK and returns isUpdated as "isupdate".
     */
    fun handleBack() {
        if (deleteHeader != null && deleteHeader!!.visibility == View.VISIBLE) {
            deleteHeader?.visibility = View.GONE
            mainHeader?.visibility = View.VISIBLE
            actionMenu?.visibility = View.VISIBLE
            deleteViews?.visibility = View.GONE
            selectedPaths = ArrayList()
            // The adapter is told to leave selection mode so its item views can drop their
            // selected state.
            adapter?.setSelected(false)
        } else {
            val intent = Intent()
            intent.putExtra("isupdate", isUpdated)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad container is looked up again and refilled on every resume, so an ad cached in
        // InterstitialAdManager is shown again on return.
        adLayout = this.findViewById(R.id.relative_view_ads)
        loadNativeAd(this, adLayout)
    }

    /**
     * Receives the list built by LoadFilesTask and switches between the list view and the
     * empty-state view. Any exception here is swallowed, which leaves the views as they were.
     */
    override fun onVaultLoaded(files: ArrayList<MediaItem2>) {
        try {
            this.items = files
            progressBar?.visibility = View.GONE
            if (this.items == null) {
                this.items = ArrayList()
            }
            // A non-empty list shows the recycler, the layout toggle and the edit icon; an empty
            // list shows only the no-media layout.
            if (this.items != null && this.items.size > 0) {
                noVideoLayout?.visibility = View.GONE
                gridToggle?.visibility = View.VISIBLE
                editIcon?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                // A missing preference reads as 0, so the default layout is the three-column grid.
                if (prefs != null && prefs!!.getInt("folder_layout", 0) == 0) {
                    layoutMode = 0
                    gridToggle?.setImageResource(R.drawable.ic_grid_show)
                    recyclerView?.setLayoutManager(GridLayoutManager(this, 3))
                } else {
                    layoutMode = 1
                    gridToggle?.setImageResource(R.drawable.ic_list_show)
                    recyclerView?.setLayoutManager(
                        LinearLayoutManager(
                            this,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    )
                }
                // A new adapter is built on each load instead of updating the old one, so any
                // selection state held by the old adapter is dropped.
                adapter = MediaAdapter2(this, this.items, screenWidth, layoutMode, this)
                recyclerView?.adapter = adapter
            } else {
                noVideoLayout?.visibility = View.VISIBLE
                gridToggle?.visibility = View.GONE
                editIcon?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
            }
        } catch (e: Exception) {

        }

    }

    override fun onItemLongClick(action: Int?) {

    }

    override fun onFolderPicked(path: String?, action: Int?) {

    }

    /**
     * The status argument is the number of files HideFilesTask processed, which is hideList.size.
     * After showing the done dialog, the folder is listed again so the newly hidden files appear.
     */
    override fun onHideCompleted(status: Int?) {
        // The dialog is held in a Ref.ObjectRef so that DialogDismissListener can reach it when OK
        // is tapped.
        val dialog = Ref.ObjectRef<Dialog>()
        dialog.element = Dialog(this, R.style.Theme_Dialog_)
        dialog.element!!.setContentView(R.layout.dialog_done)
        val window = dialog.element!!.getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        val doneText = dialog.element!!.findViewById<TextView>(R.id.dialog_content)
        doneText.text = "$status has been moved to calculator valut \n Space from your phone"
        val btn_ok = dialog.element!!.findViewById<TextView>(R.id.btn_ok)
        btn_ok.setOnClickListener(DialogDismissListener(dialog))
        dialog.element!!.show()
        val imageDir =
            File(filesDir.toString() + "/images/")
        val videoDir =
            File(filesDir.toString() + "/videos/")
        LoadFilesTask(this, this, imageDir, videoDir).execute()
    }

    override fun onMediaLoaded(beans: ArrayList<MediaBean?>) {

    }

    /**
     * Opens the link in any app that can view it and ignores a failure such as no matching app. It
     * then refreshes the ad slot.
     */
    fun openLink(link: String) {
        try {
            val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(viewIntent)
        } catch (e: Exception) {
        }
        loadNativeAd(this, adLayout)
    }


    /**
     * Handles three request codes. Code 10 returns a "hidingList" of paths to hide. Code 20
     * returns an "isupdate" flag and triggers a reload. Code 30 is a camera capture into
     * tempPhotoPath, and a cancelled code 30 removes the file made for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            val b = data?.extras
            // The !! means a code-10 result with no extras throws here, before any hiding starts.
            val selectedFiles = b!!.getStringArrayList("hidingList")
            "size==" + selectedFiles?.size
            if(selectedFiles!=null){

                // The progress bar and the adapter are set up over the current items before hiding
                // starts. The list itself is refreshed only after onHideCompleted reloads the
                // folder.
                noVideoLayout?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
                if (items == null) {
                    items = ArrayList()
                }
                if (prefs != null && prefs!!.getInt("folder_layout", 0) == 0) {
                    layoutMode = 0
                    gridToggle?.setImageResource(R.drawable.ic_grid_show)
                    recyclerView?.setLayoutManager(GridLayoutManager(this, 3))
                } else {
                    layoutMode = 1
                    gridToggle?.setImageResource(R.drawable.ic_list_show)
                    recyclerView?.setLayoutManager(
                        LinearLayoutManager(
                            this,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    )
                }
                adapter = MediaAdapter2(this,items,screenWidth,layoutMode,this)
                recyclerView?.adapter = adapter
                isUpdated = true
                // HideFilesTask reads the target folder name from preferences, so the files go to
                // whatever "foldername" currently holds.
                HideFilesTask(selectedFiles,this,this).execute()
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            // Without result data, the flag and the listing are left unchanged.
            if (data != null) {
                isUpdated = data.getBooleanExtra("isupdate", false)
                val imageDir =
                    File(filesDir.toString() + "/images/")
                val videoDir =
                    File(filesDir.toString() + "/videos/")
                LoadFilesTask(this, this, imageDir, videoDir).execute()
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 30) {
            // The view setup matches the code-10 branch; here the list to hide is the single
            // captured photo.
            noVideoLayout?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
            if (items == null) {
                items = ArrayList()
            }
            if (prefs != null && prefs!!.getInt("folder_layout", 0) == 0) {
                layoutMode = 0
                gridToggle?.setImageResource(R.drawable.ic_grid_show)
                recyclerView?.setLayoutManager(GridLayoutManager(this, 3))
            } else {
                layoutMode = 1
                gridToggle?.setImageResource(R.drawable.ic_list_show)
                recyclerView?.setLayoutManager(
                    LinearLayoutManager(
                        this,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
            }
            adapter = MediaAdapter2(this, items, screenWidth, layoutMode, this)
            recyclerView?.adapter = adapter
            val files= ArrayList<String>();
            files.add(tempPhotoPath)
            val folderNameHide = intent.getStringExtra("foldername")
            // The folder name is written to preferences because HideFilesTask's onPreExecute reads
            // "foldername" to choose the destination, which makes the photo land in this folder.
            if (folderNameHide != null) {
                prefsEditor?.putString("foldername", folderNameHide)
                prefsEditor?.commit()
                prefsEditor?.apply()
            }
            // If no folder name was ever stored, "Default" is used, the same fallback
            // HideFilesTask applies.
            if (prefs?.getString("foldername", "").toString() == "") {
                prefsEditor?.putString("foldername", "Default")
                prefsEditor?.commit()
                prefsEditor?.apply()
                prefs?.getString("foldername", "").toString()
            }
            isUpdated = true;
            HideFilesTask(files,this,this).execute()
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 30) {
            // Removes the placeholder file that createTempImageFile made for the capture that was
            // cancelled.
            val file = File(tempPhotoPath)
            file.delete()
        }
    }

    /**
     * Creates an empty file on external storage for a camera capture and records its path in
     * tempPhotoPath, which onActivityResult reads for request 30.
     */
    fun createTempImageFile(): File {
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName =
            "JPEG_" + timeStamp + "_"

        val storageDir = Environment.getExternalStorageDirectory()
        // createTempFile adds generated characters between the prefix and ".jpg", so two captures
        // in the same second still get different files.
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        tempPhotoPath = image.absolutePath
        return image
    }

    /**
     * Decrypts each hidden file into galleryVideosDir, deletes the hidden copy and scans the new
     * file. It then reloads the folder and reports the count in a done dialog.
     */
    inner class UnhideFilesTask(
        val hideList: ArrayList<String>,
        val context: BaseActivity
    ) : AsyncTask<Void?, Int?, Void?>() {
        lateinit var dialog: Dialog
        var total = 0
        var index = 0
        var progressBar: ProgressBar? = null
        var infoText: TextView? = null
        var progressText: TextView? = null
        protected override fun doInBackground(vararg params: Void?): Void? {
            for (i in hideList.indices) {
                val hiddenPath = hideList[i].toString()
                val file = File(hiddenPath)
                // Hidden names ending in ".swf" are restored as ".mp4"; every other name is
                // restored as ".png".
                if (file.absolutePath.endsWith(".swf")) {
                    // newPath is the hidden file's name without its extension, and it is then
                    // written under galleryVideosDir.
                    val newPath =
                        hideList[i].toString().substring(hideList[i].toString().lastIndexOf("/") + 1, hideList[i].toString().lastIndexOf("."))
                    val newFile =
                        File(galleryVideosDir + "/" + newPath + ".mp4")
                    // Decryption finishes before the hidden file is deleted, and the scan runs on
                    // the decrypted output.
                    decryptFile(file.absolutePath, newFile.absolutePath)
                    deleteRecursively(File(hideList[i].toString()))
                    scanMediaFile(newFile)
                } else {
                    val newPath =
                        hideList[i].toString().substring(hideList[i].toString().lastIndexOf("/") + 1, hideList[i].toString().lastIndexOf("."))
                    val newFile =
                        File(galleryVideosDir + "/" + newPath + ".png")
                    decryptFile(file.absolutePath, newFile.absolutePath)
                    deleteRecursively(File(hideList[i].toString()))
                    scanMediaFile(newFile)
                }
                // Progress is published only from the second file on, as a percentage of the
                // total. With 4 files the values are 25, 50 and 75, and 100 is never sent because
                // the dialog closes in onPostExecute.
                total = hideList.size
                index = i
                if (i > 0) publishProgress(i * 100 / total)
            }
            return null
        }

        /**
         * Runs on the main thread after all files are processed. It reloads the folder, leaves
         * selection mode, shows the done dialog, and only then dismisses the progress dialog.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            val activity = this@FolderActivity
            val imageDir =
                File(activity.filesDir.toString() + "/images/")
            val videoDir =
                File(activity.filesDir.toString() + "/videos/")
            LoadFilesTask(activity, activity, imageDir, videoDir).execute()
            activity.deleteHeader?.visibility = View.GONE
            activity.mainHeader?.visibility = View.VISIBLE
            activity.actionMenu?.visibility = View.VISIBLE
            activity.deleteViews?.visibility = View.GONE
            activity.adapter?.setSelected(false)
            val dialog = Ref.ObjectRef<Dialog>()
            dialog.element = Dialog(activity, R.style.Theme_Dialog_)
            dialog.element!!.setContentView(R.layout.dialog_done)
            val window = dialog.element!!.getWindow()
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(0))
            }
            val doneText = dialog.element!!.findViewById<TextView>(R.id.dialog_content)
            // selectedPaths.size is read for the message before the list is cleared, so the count
            // is the size of the selection rather than of hideList.
            doneText.text = "" + activity.selectedPaths.size + " files unhide and show to gallery"
            activity.selectedPaths = ArrayList()
            val btn_ok = dialog.element!!.findViewById<TextView>(R.id.btn_ok)
            btn_ok.setOnClickListener(UnhideDoneListener(dialog))
            dialog.element!!.show()
            this.dialog.dismiss()
        }

        protected override fun onPreExecute() {
            super.onPreExecute()
            dialog = Dialog(context, R.style.Theme_Dialog_)
            dialog.setContentView(R.layout.dialog_progress)
            val window = dialog.getWindow()
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(0))
            }
            progressBar = dialog.findViewById(R.id.progress_horizontal)
            infoText = dialog.findViewById(R.id.text_process_info)
            progressText = dialog.findViewById(R.id.text_progress)
            // The label starts at "(1/N)" with N taken from hideList.size.
            infoText!!.text = context.resources.getString(R.string.decrypting) +
                "(1/" + hideList.size + ")"
            dialog.setCancelable(false)
            dialog.show()
            val hiddenDir =
                File(galleryVideosDir)
            // Creates the gallery target directory before doInBackground writes into it.
            if (!hiddenDir.exists()) hiddenDir.mkdirs()
            hiddenDir.absolutePath
        }

        protected override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            // The runnable receives this task and the published values; it is posted to the UI
            // thread.
            context.runOnUiThread(UnhideProgressRunnable(this, values))
        }
    }

    /**
     * Fills the container with a native ad. If InterstitialAdManager already holds one, that ad is
     * inflated at once and no request is made. Otherwise an AdLoader is built whose load callback
     * caches and shows the ad, whose close callback clears the cache and loads again, and whose
     * failure callback shows a house banner instead.
     */
    fun loadNativeAd(cxt: Activity?, ragup: RelativeLayout?) {
        ragup?.removeAllViews()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The container first fills its parent; the failure path later gives it a fixed size.
        params.gravity = Gravity.CENTER
        ragup?.layoutParams = params
        if (InterstitialAdManager.secondAdItem == null) {
            val adUnitId = InterstitialAdManager.nativeAdUnitId
            val builder = AdLoader.Builder(cxt!!, adUnitId)
            val loadedListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                    // The loaded ad is stored in the shared static slot, so later calls on any
                    // screen reuse it without another request.
                    InterstitialAdManager.secondAdItem = unifiedNativeAd
                    val viewGroup = LayoutInflater.from(cxt).inflate(R.layout.google_native_banner, null)
                    val adView = viewGroup.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                    populateAdView(InterstitialAdManager.secondAdItem, adView)
                    ragup?.removeAllViews()
                    ragup?.addView(viewGroup)
                }
            }
            try {
                // Each builder step is wrapped for RemoteException; a failed step is skipped, and
                // a failed build leaves loader null so no request is sent.
                builder.forUnifiedNativeAd(loadedListener)
            } catch (e: RemoteException) {
            }

            val adListener = object : AdListener() {
                // Clearing the cached ad before reloading forces the next call to request a fresh
                // one.
                override fun onAdClosed() {
                    InterstitialAdManager.secondAdItem = null
                    ragup?.removeAllViews()
                    loadNativeAd(cxt!!, ragup)
                }

                // On failure, the container is resized relative to the screen width. At 1080 px
                // wide it becomes 1048 px (1080 / 1.03, truncated) by 270 px (1080 / 4).
                override fun onAdFailedToLoad(error: LoadAdError?) {
                    InterstitialAdManager.secondAdItem = null
                    ragup?.removeAllViews()
                    val activity = this@FolderActivity
                    val metrics = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(metrics)
                    val screenDensity = metrics.widthPixels
                    val width = (screenDensity / 1.03).toInt()
                    val params1 =
                        LinearLayout.LayoutParams(width, screenDensity / 4)
                    params1.gravity = Gravity.CENTER
                    ragup?.layoutParams = params1
                    val adsize =
                        InterstitialAdManager.adDisplayListeners
                    // A non-empty adDisplayListeners list supplies images. One entry is chosen at
                    // random and loaded with Glide, and the chosen index goes to the click
                    // listener. An empty or null list shows the drawable banner, with
                    // BannerClickListener type 0 for empty and 1 for null.
                    if (adsize != null) {
                        if (adsize.size > 0) {
                            val rn = Random()
                            // The index is wrapped in an IntRef so that FolderClickListener2
                            // receives the same index that was used for the image.
                            val number = Ref.IntRef()
                            number.element = rn.nextInt(
                                InterstitialAdManager.adDisplayListeners!!.size
                            )
                            val image = ImageView(activity)
                            // Glide.with would fail for a destroyed activity, so loading is
                            // skipped then; the empty ImageView is still added.
                            if (!activity.isDestroyed) {
                                val requestManager = Glide.with(activity)
                                ViewUtils.loadImage(
                                    InterstitialAdManager.adDisplayListeners!![number.element]!!,
                                    requestManager,
                                    image
                                )
                            }
                            ragup?.addView(image)
                            ragup?.setOnClickListener(FolderClickListener2(activity, number))
                        } else {
                            ragup?.setBackgroundResource(R.drawable.tiktik_bannr)
                            ragup?.setOnClickListener(BannerClickListener(0, activity))
                        }
                    } else {
                        ragup?.setBackgroundResource(R.drawable.tiktik_bannr)
                        ragup?.setOnClickListener(BannerClickListener(1, activity))
                    }
                }
            }
            try {
                builder.withAdListener(adListener)
            } catch (e: RemoteException) {
            }
            var loader: AdLoader? = null
            try {
                loader = builder.build()
            } catch (e: RemoteException) {
            }
            loader?.loadAd(AdRequest.Builder().build())
        } else {
            // Reuse path: the cached ad is inflated into a new banner view.
            val viewGroup = LayoutInflater.from(cxt).inflate(R.layout.google_native_banner, null)
            val adView = viewGroup.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateAdView(InterstitialAdManager.secondAdItem, adView)
            ragup?.removeAllViews()
            ragup?.addView(viewGroup)
        }
    }

    /**
     * Binds a native ad into the given view: the media view, headline, body and call-to-action
     * text are looked up by id and filled from the ad's fields.
     */
    fun populateAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {
        val mediaView: MediaView = adView.findViewById(R.id.ad_media)
        adView.setMediaView(mediaView)
        val media_view = adView.mediaView
        // Media content is set only when the ad view reports no media view right after
        // setMediaView.
        if (media_view == null) {
            mediaView.setMediaContent(nativeAd?.getMediaContent())
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        (adView.headlineView as TextView).text = nativeAd?.getHeadline()
        (adView.bodyView as TextView).text = nativeAd?.getBody()
        (adView.callToActionView as Button).text = nativeAd?.getCallToAction()
        // setNativeAd comes after all asset views are assigned, so the ad is registered with its
        // completed view.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Builds the item list for the folder in the "folderPath" extra. Each ".bin" file is treated
     * as an image whose preview is decrypted to imageDir as ".png". Every other file is treated as
     * a video, decrypted to videoDir as ".mp4", and its duration is read. The finished list goes
     * to listener.onVaultLoaded on the main thread.
     */
    inner class LoadFilesTask(
        val context: Context,
        val listener: SelectionListener,
        val imageDir: File,
        val videoDir: File
    ) :
        AsyncTask<Void?, Int?, Void?>() {
        /**
         * Filled by onPreExecute. It stays null if the folder cannot be listed, and then
         * doInBackground adds nothing and an empty list is delivered.
         */
        var files: Array<File>? = null
        var items = ArrayList<MediaItem2>()

        /**
         * Picks KB or MB and rounds to at most two decimals. 524,288 bytes is 0.5 MB, which is
         * under 1, so the result is "512.0KB". 3,407,872 bytes is 3.25 MB, so the result is
         * "3.25MB". If the formatted text cannot be parsed back to a number, the unrounded value
         * is kept.
         */
        fun formatSize(length: Long): String {
            val sizeKB = length / 1024.0
            var sizeMB = sizeKB / 1024.0
            val unit: String
            if (sizeMB < 1) {
                unit = "KB"
                sizeMB = sizeKB
            } else {
                unit = "MB"
            }
            try {
                sizeMB = DecimalFormat("##.##").format(sizeMB).toDouble()
            } catch (e: Exception) {
            }
            return sizeMB.toString() + unit
        }

        protected override fun doInBackground(vararg params: Void?): Void? {
            if (files != null) {
                for (i in files!!.indices) {
                    // The preview name swaps ".bin" for ".png"; for example, "a.bin" gets the
                    // preview imageDir/a.png.
                    if (files!![i].name.endsWith(".bin")) {
                        val thumbName = files!![i].name.replace(".bin", ".png")
                        val thumbFile = File(imageDir.toString() + "/" + thumbName)
                        val newItem = MediaItem2()
                        newItem.path = files!![i].absolutePath
                        newItem.previewPath = thumbFile.absolutePath
                        newItem.fileName = files!![i].name
                        // A preview that already exists is reused, so only items new since the
                        // last load are decrypted.
                        if (!thumbFile.exists()) decryptFile(
                            files!![i].absolutePath,
                            thumbFile.absolutePath
                        )
                        // The size shown is that of the decrypted preview, not of the stored
                        // encrypted file.
                        newItem.size = formatSize(File(thumbFile.absolutePath).length())
                        items.add(newItem)
                    } else {
                        // replace changes only ".swf"; a name without it keeps its own name in
                        // videoDir.
                        val thumbName = files!![i].name.replace(".swf", ".mp4")
                        val thumbFile = File(videoDir.toString() + "/" + thumbName)
                        val newItem = MediaItem2()
                        newItem.path = files!![i].absolutePath
                        newItem.previewPath = thumbFile.absolutePath
                        newItem.fileName = files!![i].name
                        if (!thumbFile.exists()) decryptFile(
                            files!![i].absolutePath,
                            thumbFile.absolutePath
                        )
                        // Duration comes from the decrypted preview. If the metadata is missing or
                        // not numeric, the exception is caught and the item is left without a
                        // duration.
                        try {
                            val retriever = MediaMetadataRetriever()
                            retriever.setDataSource(
                                context,
                                Uri.fromFile(File(thumbFile.absolutePath))
                            )
                            val time =
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            val timeInMilliseconds = time.toLong()
                            retriever.release()
                            val duration = formatDuration(timeInMilliseconds)
                            newItem.duration = duration
                        } catch (e: Exception) {
                        }
                        newItem.size = formatSize(File(thumbFile.absolutePath).length())
                        items.add(newItem)
                    }
                }
            }
            return null
        }

        /**
         * Hands the finished list to the listener, which in this activity is always the activity
         * itself.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            listener.onVaultLoaded(items)
        }

        /**
         * Runs on the main thread before doInBackground. It clears the list, creates both preview
         * directories, and lists the folder. With no "folderPath" extra, the File constructor
         * throws here.
         */
        protected override fun onPreExecute() {
            super.onPreExecute()
            items = ArrayList()
            val folderPath = intent.getStringExtra("folderPath")
            val root = File(folderPath)
            if (!imageDir.exists()) imageDir.mkdirs()
            if (!videoDir.exists()) videoDir.mkdirs()
            files =root.listFiles()
        }
    }

    /**
     * Toggles the tapped item's path in selectedPaths. On the first tap, while the adapter is not
     * yet in selection mode, it swaps in the selection header and hides the floating menu. It then
     * updates the counter, the select-all icon and the action buttons.
     */
    override fun onItemClick(position: Int?) {
        if (adapter != null) {
            if (!adapter!!.selected) {
                deleteHeader?.visibility = View.VISIBLE
                deleteViews?.visibility = View.VISIBLE
                actionMenu?.visibility = View.GONE
                mainHeader?.visibility = View.INVISIBLE
            }
        }
        // Paths are compared as strings, so tapping the same item twice removes it again.
        if (selectedPaths.contains(items[position!!].path.toString())) {
            selectedPaths.remove(items[position].path.toString())
        } else {
            selectedPaths.add(items[position].path.toString())
        }
        // The counter reads selected over total, for example "3 / 12".
        selectDeleteText?.text = "" + selectedPaths.size + " / " + items.size
        // The checked icon appears only when every item is selected.
        if (items.size == selectedPaths.size) {
            deleteOptionIcon?.setImageResource(R.drawable.ic_checked)
        } else {
            deleteOptionIcon?.setImageResource(R.drawable.ic_circle_unselected_track)
        }
        updateActionButtons()
        // The adapter stays in selection mode even when the last selected item is removed; only
        // handleBack or a finished task turns it off.
        adapter?.setSelected(true)
    }

    /**
     * Every action button is enabled once at least one item is selected. Rename is then disabled
     * again when more than one item is selected, so it works only on a single item.
     */
    fun updateActionButtons() {
        if (selectedPaths == null) {
            selectedPaths = ArrayList()
        }
        if (selectedPaths != null && selectedPaths.size > 0) {
            renameButton?.setEnabled(true)
            moveButton?.setEnabled(true)
            unhideButton?.setEnabled(true)
            deleteButton?.setEnabled(true)
            renameButton?.setClickable(true)
            if (selectedPaths.size > 1) {
                renameButton?.setEnabled(false)
                renameButton?.setClickable(false)
            }
        } else {
            renameButton?.setEnabled(false)
            moveButton?.setEnabled(false)
            unhideButton?.setEnabled(false)
            deleteButton?.setEnabled(false)
        }
    }

    /**
     * Moves the selected files into another vault folder by renaming them into
     * hiddenDir/<folderPath>/, keeping their file names. The files stay encrypted; nothing is
     * decrypted or copied.
     */
    inner class MoveFilesTask(
        context: Context,
        val folderPath: String
    ) :
        AsyncTask<Void?, Int?, Void?>() {

        protected override fun doInBackground(vararg params: Void?): Void? {
            // Only the vault root is created here; the folder under it must already exist for a
            // rename into it to succeed.
            val hiddenDir = File(FolderActivity.hiddenDir)
            if (!hiddenDir.exists()) {
                hiddenDir.mkdirs()
            }
            // The task reads the activity's selectedPaths directly, so the selection must not
            // change while the task runs.
            for (i in selectedPaths.indices) {
                val from = File(
                    hiddenDir.getAbsolutePath() + "/" + folderPath + "/" + File(selectedPaths[i]).getName()
                )
                val to = File(selectedPaths[i].toString())
                to.renameTo(from)
            }
            return null
        }

        /**
         * Reloads the current folder so the moved items disappear, leaves selection mode, and
         * reports how many files were selected before clearing the selection.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            val activity = this@FolderActivity
            val imageDir =
                File(activity.filesDir.toString() + "/images/")
            val videoDir =
                File(activity.filesDir.toString() + "/videos/")
            LoadFilesTask(activity, activity, imageDir, videoDir).execute()
            activity.deleteHeader?.visibility = View.GONE
            activity.mainHeader?.visibility = View.VISIBLE
            activity.actionMenu?.visibility = View.VISIBLE
            activity.deleteViews?.visibility = View.GONE
            activity.adapter?.setSelected(false)
            val dialog = Ref.ObjectRef<Dialog>()
            dialog.element = Dialog(activity, R.style.Theme_Dialog_)
            dialog.element!!.setContentView(R.layout.dialog_done)
            val window = dialog.element!!.getWindow()
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(0))
            }
            val doneText = dialog.element!!.findViewById<TextView>(R.id.dialog_content)
            doneText.text = "" + activity.selectedPaths.size + " files move to the " + folderPath
            activity.selectedPaths = ArrayList()
            val btn_ok = dialog.element!!.findViewById<TextView>(R.id.btn_ok)
            btn_ok.setOnClickListener(MoveDoneListener(dialog))
            dialog.element!!.show()
        }

        protected override fun onPreExecute() {
            super.onPreExecute()
        }
    }

    /**
     * Sends the files to a recycle bin by renaming them into tempDir, keeping their names; a name
     * already taken there gets a numbered suffix.
     */
    inner class DeleteFilesTask(val hideList: ArrayList<String>) :
        AsyncTask<Void?, Int?, Void?>() {
        /**
         * Progress widgets from dialog_progress; they are looked up in onPreExecute and are
         * available to DeleteProgressRunnable.
         */
        lateinit var dialog: Dialog
        var total = 0
        var index = 0
        var progressBar: ProgressBar? = null
        var infoText: TextView? = null
        var progressText: TextView? = null
        protected override fun doInBackground(vararg params: Void?): Void? {
            val to = File(tempDir)
            if (!to.exists()) {
                to.mkdirs()
            }
            for (i in hideList.indices) {
                // The target name is chosen by ViewUtils.uniqueFile inside the recycle-bin
                // directory.
                val from = ViewUtils.uniqueFile(to.absolutePath, File(hideList[i]).name)
                File(hideList[i].toString()).renameTo(from)
                total = hideList.size
                index = i
                // Same progress scheme as the other tasks: a percentage is published only from the
                // second file on.
                if (i > 0) publishProgress(i * 100 / total)
            }
            return null
        }

        /**
         * Dismisses the progress dialog first, then reloads the folder, leaves selection mode, and
         * shows how many files were selected.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            dialog.dismiss()
            val activity = this@FolderActivity
            val imageDir =
                File(activity.filesDir.toString() + "/images/")
            val videoDir =
                File(activity.filesDir.toString() + "/videos/")
            LoadFilesTask(activity, activity, imageDir, videoDir).execute()
            activity.deleteHeader?.visibility = View.GONE
            activity.mainHeader?.visibility = View.VISIBLE
            activity.actionMenu?.visibility = View.VISIBLE
            activity.deleteViews?.visibility = View.GONE
            activity.adapter?.setSelected(false)
            val dialog = Ref.ObjectRef<Dialog>()
            dialog.element = Dialog(activity, R.style.Theme_Dialog_)
            dialog.element!!.setContentView(R.layout.dialog_done)
            val window = dialog.element!!.getWindow()
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(0))
            }
            val doneText = dialog.element!!.findViewById<TextView>(R.id.dialog_content)
            // The count shown is selectedPaths.size, read before the list is cleared two lines
            // below.
            doneText.text =
                "" + activity.selectedPaths.size + " files move to the recycle bin"
            activity.selectedPaths = ArrayList()
            val btn_ok = dialog.element!!.findViewById<TextView>(R.id.btn_ok)
            btn_ok.setOnClickListener(DeleteDoneListener(dialog))
            dialog.element!!.show()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // The progress dialog cannot be cancelled, which keeps the user on this screen until
            // the renames finish.
            dialog = Dialog(this@FolderActivity, R.style.Theme_Dialog_)
            dialog.setContentView(R.layout.dialog_progress)
            val window = dialog.getWindow()
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(0))
            }
            progressBar = dialog.findViewById(R.id.progress_horizontal)
            infoText = dialog.findViewById(R.id.text_process_info)
            progressText = dialog.findViewById(R.id.text_progress)
            infoText!!.text = this@FolderActivity.resources.getString(R.string.deleting) +
                "(1/" + hideList.size + ")"
            dialog.setCancelable(false)
            dialog.show()
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            this@FolderActivity.runOnUiThread(DeleteProgressRunnable(this, values))
        }
    }

    /**
     * Dismisses the dialog held in the reference when its OK button is tapped. The imports alias
     * this same class as the unhide, move and delete done listeners.
     */
    class DialogDismissListener(val dialog: Ref.ObjectRef<out Dialog?>) :
        View.OnClickListener {
        override fun onClick(view: View) {
            dialog.element!!.dismiss()
        }
    }

    /**
     * The scan callback does nothing; scans run fire-and-forget.
     */
    object MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(fname: String?, uri: Uri?) {
        }
    }

    /**
     * Deletes a directory depth-first, children before the directory itself. For a plain file it
     * simply deletes that file. An unreadable directory skips its children and then tries to
     * delete the directory anyway.
     */
    fun deleteRecursively(file: File) {
        if (file.isDirectory()) {
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    if (f.isDirectory) {
                        deleteRecursively(f)
                    } else {
                        f.delete()
                    }
                }
            }
        }
        file.delete()
    }

    /**
     * Decrypts the file at inPath into outPath.
     */
    fun decryptFile(inPath: String?, outPath: String?) {
        System.gc()
        VaultCrypto.decrypt(File(inPath), File(outPath))
    }

    /**
     * Asks the media scanner to check one path, with the MIME type left for the scanner to infer.
     * Both hide branches call it on the original path after deleting it, and unhide calls it on
     * the new gallery file.
     */
    fun scanMediaFile(videoFile: File) {
        MediaScannerConnection.scanFile(
            this as Context,
            arrayOf(videoFile.absolutePath),
            null,
            MediaScanListener
        )
    }

    /**
     * Turns milliseconds into "HH:MM:SS", or into "MM:SS" when the hour part is zero. 3,725,000 ms
     * gives 1 h 2 m 5 s, shown as "01:02:05". 65,000 ms gives "01:05". Negative input returns "0".
     * Whole days are split off and not shown, so 90,000,000 ms becomes "01:00:00".
     */
    fun formatDuration(millis: Long): String {
        if (millis < 0L) return "0"

        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val hours =
            TimeUnit.MILLISECONDS.toHours(millis - TimeUnit.DAYS.toMillis(days))
        val minutes = TimeUnit.MILLISECONDS.toMinutes(
            millis - TimeUnit.DAYS.toMillis(days)
                    - TimeUnit.HOURS.toMillis(hours)
        )
        val seconds = TimeUnit.MILLISECONDS.toSeconds(
            millis
                    - TimeUnit.DAYS.toMillis(days)
                    - TimeUnit.HOURS.toMillis(hours)
                    - TimeUnit.MINUTES.toMillis(minutes)
        )
        var h = ""
        var m = ""
        var s = ""
        // Values under 10 get a leading zero; the lines below fill in larger values unpadded.
        if (hours < 10) {
            h = "0$hours"
        }

        if (minutes < 10) {
            m = "0$minutes"
        }

        if (seconds < 10) {
            s = "0$seconds"
        }

        if (h == "") h = "" + hours
        if (m == "") m = "" + minutes
        if (s == "") s = "" + seconds

        // Hours are padded, so an hour of zero always arrives here as "00".
        val duration =
            if (h != "00" && h != "0") "$h:$m:$s" else "$m:$s"
        return duration
    }

    /**
     * Encrypts each listed file into the hidden folder chosen in preferences and then deletes the
     * plain original. Videos (".mp4" or a video type) become ".swf" and every other input ".bin".
     * LoadFilesTask later uses these same extensions to tell videos from images.
     */
    inner class HideFilesTask(
        val hideList: ArrayList<String>,
        val context: BaseActivity,
        val listener: SelectionListener
    ) :
        AsyncTask<Void?, Int?, Void?>() {
        /**
         * The progress dialog is created in onPreExecute; lateinit means onPostExecute depends on
         * that having run.
         */
        lateinit var dialog: Dialog
        /**
         * Set in onPreExecute from the "foldername" preference, which must happen before
         * doInBackground builds output paths from it.
         */
        lateinit var folderDir: String


        var total = 0
        var index = 0
        var progressBar: ProgressBar? = null
        var infoText: TextView? = null
        var progressText: TextView? = null

        /**
         * The task opens "uvs_vidpix" itself, so it sees a "foldername" committed just before it
         * starts.
         */
        var prefs: SharedPreferences? = null
        var editor: SharedPreferences.Editor? = null

        protected override fun doInBackground(vararg params: Void?): Void? {
            for (i in hideList.indices) {
                val file = File(hideList[i].toString())
                // guessContentTypeFromName returns null for an unknown extension, and null is not
                // treated as a video, so such files take the image branch.
                if (file.absolutePath.endsWith(".mp4") || java.net.URLConnection.guessContentTypeFromName(file.absolutePath)?.startsWith("video/") == true) {
                    // The base name is the file's name without its extension, so the hidden file lands
                    // directly in folderDir.
                    val thumbName = hideList[i].toString().substringAfterLast("/").substringBeforeLast(".")
                    // The output name is picked by ViewUtils.uniqueFile inside folderDir, with the
                    // ".swf" extension that LoadFilesTask and UnhideFilesTask look for.
                    val outputPath =
                        ViewUtils.uniqueFile(folderDir, "$thumbName.swf")
                    System.gc()
                    VaultCrypto.encrypt(file, outputPath)
                    // The original is removed only after the encrypted copy has been written. A
                    // failure in encrypt throws before this line, so the source is kept.
                    deleteRecursively(File(hideList[i].toString()))
                    // The original path is scanned after deletion so the media scanner can recheck
                    // it.
                    scanMediaFile(file)
                } else {
                    val thumbName = hideList[i].toString().substringAfterLast("/").substringBeforeLast(".")
                    val outputPath =
                        ViewUtils.uniqueFile(folderDir, "$thumbName.bin")
                    System.gc()
                    // Images go through memory: the whole file is read into bytes, encrypted, and
                    // written out. This differs from the file-to-file call used for videos.
                    FileByteIO.writeBytes(
                        outputPath,
                        VaultCrypto.encrypt(FileByteIO.readBytes(PathUtils.toFileOrNull(file.absolutePath)))
                    )
                    deleteRecursively(File(hideList[i].toString()))
                    scanMediaFile(file)
                }
                total = hideList.size
                index = i
                if (i > 0) publishProgress(i * 100 / total)
            }
            return null
        }

        /**
         * Dismisses the progress dialog and reports the number of files processed; the listener,
         * this activity, reloads the folder.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            dialog.dismiss()
            listener.onHideCompleted(hideList.size)
        }

        /**
         * Shows a progress dialog that cannot be cancelled, then resolves the destination folder.
         * "foldername" falls back to "Default" when it is empty, and the directory hiddenDir +
         * name + "/" is created if it does not exist.
         */
        protected override fun onPreExecute() {
            super.onPreExecute()
            dialog = Dialog(context, R.style.Theme_Dialog_)
            dialog.setContentView(R.layout.dialog_progress)
            val window = dialog.getWindow()
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(0))
            }
            progressBar = dialog.findViewById(R.id.progress_horizontal)
            infoText = dialog.findViewById(R.id.text_process_info)
            progressText = dialog.findViewById(R.id.text_progress)
            dialog.setCancelable(false)
            dialog.show()
            this.prefs = context.getSharedPreferences("uvs_vidpix", 0)
            this.editor = prefs?.edit()

            // toString on a null result gives "null", so a missing preference file would select a
            // folder literally named "null"; a merely empty value falls back to "Default".
            var folderNameHide = prefs?.getString("foldername", "").toString()
            if (folderNameHide == "") {
                editor?.putString("foldername", "Default")
                editor?.commit()
                editor?.apply()
                folderNameHide = prefs?.getString("foldername", "").toString()
            }
            val hiddenDir = File(
                FolderActivity.hiddenDir
                        + folderNameHide + "/"
            )
            if (!hiddenDir.exists()) hiddenDir.mkdirs()
            folderDir = hiddenDir.absolutePath
        }

        /**
         * Values are posted to the UI thread through HideProgressRunnable along with this task.
         */
        protected override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            context.runOnUiThread(HideProgressRunnable(this, values))
        }
    }

}
