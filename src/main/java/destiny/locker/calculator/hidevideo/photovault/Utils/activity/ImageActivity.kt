/*
 * Shows the images kept in hidden folders on external storage and lets the user add, select, move,
 * restore or bin them, while a native ad or fallback banner fills a container at the bottom.
 * Startup and every change run a LoadImagesTask, which scans the hidden folders for .bin files and
 * makes a preview file for each. It then reports back through onVaultLoaded, which rebuilds the
 * RecyclerView adapter. Picking from the gallery or the camera returns through onActivityResult to
 * an EncryptTask, and its onHideCompleted callback triggers another reload. selectedPaths is the
 * selection state that click handlers, the action buttons and the move, restore and bin tasks all
 * read and clear.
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
import android.provider.MediaStore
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
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.AdLoader

import destiny.locker.calculator.hidevideo.photovault.R

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Random

import unnamed.BaseActivity
import unnamed.FileByteIO
import unnamed.ImageActivityClickHandler
import unnamed.VaultCrypto
import com.bumptech.glide.Glide
import unnamed.InterstitialAdManager
import unnamed.MediaAdapter2
import unnamed.MediaBean
import unnamed.MediaItem2
import unnamed.PathUtils
import unnamed.SelectionListener
import unnamed.ViewUtils

/**
 * The activity is its own SelectionListener, so the adapter and the background tasks report clicks
 * and results back to the methods below.
 */
class ImageActivity : BaseActivity(), SelectionListener {
    var editIcon: ImageView? = null
    var recyclerView: RecyclerView? = null
    var deleteHeaderLayout: LinearLayout? = null
    var deleteViewsLayout: LinearLayout? = null
    var mainHeaderLayout: LinearLayout? = null
    var renameButton: AppCompatTextView? = null
    var moveButton: AppCompatTextView? = null
    var unhideButton: AppCompatTextView? = null
    var deleteButton: AppCompatTextView? = null
    var selectCountText: TextView? = null
    var noVideoLayout: LinearLayout? = null
    /**
     * 0 means a three-column grid and 1 means a vertical list; it mirrors the "image_layout"
     * preference and is handed to each new MediaAdapter2.
     */
    var layoutMode: Int = 0

    var progressBar: ProgressBar? = null
    var fabMenu: FloatingActionMenu? = null
    var addMediaFab: FloatingActionButton? = null
    var cameraFab: FloatingActionButton? = null
    var adapter: MediaAdapter2? = null

    var prefsEditor: SharedPreferences.Editor? = null
    var optionSelectLayout: LinearLayout? = null
    var adContainer: RelativeLayout? = null
    var screenWidth: Int = 0

    var backIcon: ImageView? = null
    var gridIcon: ImageView? = null
    var deleteOptionIcon: ImageView? = null
    var closeIcon: ImageView? = null
    /**
     * Holds the absolute path of the file the camera was told to write into, so the result handler
     * for request 30 can hide it or delete it; it is saved across recreation in
     * onSaveInstanceState.
     */
    var tempImagePath: String = ""

    /**
     * Absolute paths (MediaItem2.path) of the items currently ticked; the move, unhide and bin
     * tasks use it and replace it with an empty list when they finish.
     */
    var selectedPaths: ArrayList<String> = ArrayList()

    /**
     * The list last delivered by LoadImagesTask; onItemClick indexes it by adapter position, so it
     * must be the same list the adapter shows.
     */
    var imageItems = arrayListOf<MediaItem2>()

    var prefs: SharedPreferences? = null

    /**
     * Back and close both come here: while the selection header is visible they only leave
     * selection mode, clearing the selection and restoring the normal header and FAB menu;
     * otherwise the activity hands off to InterstitialAdManager.showInterstitialAndFinish.
     */
    fun exitSelectionMode() {
        if (deleteHeaderLayout != null && deleteHeaderLayout?.visibility == View.VISIBLE) {
            deleteHeaderLayout?.visibility = View.GONE
            mainHeaderLayout?.visibility = View.VISIBLE
            fabMenu?.visibility = View.VISIBLE
            deleteViewsLayout?.visibility = View.GONE
            // A new empty list replaces the old one, so any code still holding the previous list
            // keeps its contents.
            selectedPaths = ArrayList<String>()
            adapter?.setSelected(false)

        } else {
            InterstitialAdManager.showInterstitialAndFinish(false, this)
        }
    }

    /**
     * Creates an empty .jpg in the external storage root, named JPEG_ plus a yyyyMMdd_HHmmss
     * timestamp plus the random part createTempFile adds, and remembers its path for the camera
     * result.
     */
    fun createTempImageFile(): File {
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val image: File? = File.createTempFile(
            "JPEG_" + timeStamp + "_", /* prefix */
            ".jpg", /* suffix */
            Environment.getExternalStorageDirectory() /* directory */
        )

        tempImagePath = image!!.absolutePath
        return image
    }


    /**
     * Fills container f with a native ad. A UnifiedNativeAd cached in
     * InterstitialAdManager.secondAdItem is reused at once; otherwise one is requested and cached
     * on arrival. A click clears the cache and requests a new one, and a failed load shows a house
     * banner or a fixed drawable instead.
     */
    fun loadNativeAd(e: Activity?, f: RelativeLayout?) {
        // The container is cleared and stretched to fill its parent before any ad arrives; the
        // failure path later resizes it to a banner shape.
        f?.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        f?.setLayoutParams(layoutParams)
        if (InterstitialAdManager.secondAdItem == null) {
            val adUnitId = InterstitialAdManager.nativeAdUnitId
            val adLoaderDelegate: AdLoader.Builder

            adLoaderDelegate = AdLoader.Builder(e!!, adUnitId)

            try {
                // On success the ad is stored in the shared cache first, so later calls of this
                // method, for example from onResume, inflate it again without a new request.
                adLoaderDelegate.forUnifiedNativeAd(
                        object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                            override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                                InterstitialAdManager.secondAdItem = unifiedNativeAd
                                val bannerView = LayoutInflater.from(e).inflate(
                                    R.layout.google_native_banner,
                                    null
                                )
                                val adView = bannerView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                                populateAdView(InterstitialAdManager.secondAdItem, adView)
                                f?.removeAllViews()
                                f?.addView(bannerView)
                            }
                        }
                )
            } catch (e1: RemoteException) {
            }

            try {
                adLoaderDelegate.withAdListener(
                    object : AdListener() {
                        // Clicking spends the cached ad: the cache is cleared and the same
                        // container is refilled through a recursive call with a fresh request.
                        override fun onAdClicked() {
                            InterstitialAdManager.secondAdItem = null
                            f?.removeAllViews()
                            // Load a fresh native ad into the same container
                            loadNativeAd(e!!, f)
                        }

                        // Worked size: with widthPixels 1080 the fallback area is (1080 /
                        // 1.03).toInt() = 1048 pixels wide and 1080 / 4 = 270 high.
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            InterstitialAdManager.secondAdItem = null
                            f?.removeAllViews()
                            val widthPixels = ViewUtils.getDisplayMetrics(windowManager.defaultDisplay).widthPixels
                            val bannerParams = LinearLayout.LayoutParams(
                                (widthPixels / 1.03).toInt(),
                                widthPixels / 4
                            )
                            bannerParams.gravity = Gravity.CENTER
                            f?.setLayoutParams(bannerParams)

                            val houseAds = InterstitialAdManager.adDisplayListeners
                            if (houseAds != null) {
                                if (houseAds.size > 0) {
                                    val random = Random()
                                    // One random index is drawn and used both for the image and
                                    // for the click link, so the banner opens the link that
                                    // belongs to the picture shown.
                                    var adIndex = random.nextInt(InterstitialAdManager.adDisplayListeners!!.size)
                                    val imageView = ImageView(this@ImageActivity)

                                    // Glide is not started for a destroyed activity; the empty
                                    // ImageView and click listener are still added in that case.
                                    if (!isDestroyed) {
                                        val requestManager = Glide.with(this@ImageActivity)
                                        ViewUtils.loadImage(
                                            InterstitialAdManager.adDisplayListeners!![adIndex]!!,
                                            requestManager,
                                            imageView
                                        )
                                    }

                                    f?.addView(imageView)
                                    f?.setOnClickListener {
                                        openLink(InterstitialAdManager.adDisplayListeners!![adIndex]!!.link)
                                    }
                                } else {
                                    // With no house ads in the list, or no list at all, the
                                    // container shows a fixed drawable that opens
                                    // InterstitialAdManager.bannerAdLink.
                                    f?.setBackgroundResource(R.drawable.tiktik_bannr)
                                    f?.setOnClickListener { openLink(InterstitialAdManager.bannerAdLink) }
                                }
                            } else {

                                f?.setBackgroundResource(R.drawable.tiktik_bannr)
                                f?.setOnClickListener { openLink(InterstitialAdManager.bannerAdLink) }

                            }
                        }
                    }
                )
            } catch (e1: RemoteException) {
            }

            // build() can fail with a RemoteException; adLoader then stays null and no request is
            // sent.
            var adLoader: AdLoader? = null
            try {
                adLoader = adLoaderDelegate.build()
            } catch (e1: RemoteException) {
            }
            adLoader?.loadAd(AdRequest.Builder().build())
        } else {
            val bannerView = LayoutInflater.from(e).inflate(
                R.layout.google_native_banner,
                null
            )
            val adView = bannerView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateAdView(InterstitialAdManager.secondAdItem, adView)
            f?.removeAllViews()
            f?.addView(bannerView)
        }
    }

    /**
     * Opens the link in whatever app handles ACTION_VIEW, ignoring any failure such as no matching
     * app, and then always reloads the ad container.
     */
    fun openLink(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e1: Exception) {
        }
        loadNativeAd(this, adContainer)
    }

    /**
     * Binds ad t into adView: the media view gets t's media content, ViewUtils wires the headline,
     * body and call-to-action views and sets their texts, and setNativeAd(t) attaches the ad last,
     * after the asset views are registered.
     */
    fun populateAdView(
        t: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {
        val view1 = ViewUtils.findViewRequired(
            adView,
            "adView",
            R.id.ad_media,
            "adView.findViewById(R.id.ad_media)"
        ) as MediaView
        adView.mediaView = view1
        // Only reached with a non-null mediaView; a null t passes null media content.
        if (adView.mediaView != null) {
            view1.setMediaContent(t?.getMediaContent())
        }
        ViewUtils.bindAdViews(
            view1,
            ImageView.ScaleType.CENTER_CROP,
            adView,
            R.id.ad_headline,
            R.id.ad_body
        )
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        val bodyView = ViewUtils.bindBodyText(
            (adView.headlineView as TextView),
            t?.getHeadline(),
            adView,
            "null cannot be cast to non-null type android.widget.TextView"
        ) as TextView
        val ad_call_to_action = ViewUtils.setCallToActionText(
            bodyView,
            t?.getBody(),
            adView,
            "null cannot be cast to non-null type android.widget.Button"
        ) as Button
        ad_call_to_action.text = t?.getCallToAction()
        adView.setNativeAd(t)
    }

    /**
     * Deletes depth-first: a directory's children, and their children in turn, go before the
     * directory itself, because File.delete does not remove a directory that still has entries;
     * the boolean results are not read.
     */
    fun removeFile(file: File) {
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    if (child.isDirectory) {
                        removeFile(child)
                    } else {
                        child.delete()
                    }
                }
            }
        }
        file.delete()
    }

    /**
     * Asks the media scanner to re-check one path with no MIME type given, so the system media
     * index picks up the file's removal or arrival; the completion callback does nothing.
     */
    fun scanMediaFile(videoFile: File) {
        MediaScannerConnection.scanFile(
            this,
            arrayOf(videoFile.absolutePath),
            null
        ) { _, _ -> }
    }

    /**
     * Keeps the action bar in step with the selection: with nothing selected every button is
     * disabled; with one or more, move, unhide and delete are enabled, and rename only when
     * exactly one path is selected (for example, 2 selected leaves rename disabled and not
     * clickable).
     */
    fun updateActionButtons() {
        if (selectedPaths == null) {
            selectedPaths = ArrayList()
        }
        if (selectedPaths != null && selectedPaths.size > 0) {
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

    override fun onMediaLoaded(list: ArrayList<MediaBean>) {
    }

    override fun onItemLongClick(integer: Int?) {
    }

    override fun onFolderPicked(s: String?, integer: Int?) {
    }

    /**
     * Called with the adapter position of a tapped item. It enters selection mode if the adapter
     * is not yet selecting, then toggles that item's path in selectedPaths and refreshes the
     * counter, the select-all icon and the buttons.
     */
    override fun onItemClick(integer: Int?) {
        if (adapter == null) {
        } else if (!adapter!!.selected) {
            deleteHeaderLayout?.visibility = View.VISIBLE
            deleteViewsLayout?.visibility = View.VISIBLE
            fabMenu?.visibility = View.GONE
            mainHeaderLayout?.visibility = View.INVISIBLE
        }
        // integer must be a valid index into imageItems; a null position throws here.
        if (selectedPaths.contains(imageItems[integer!!].path.toString())) {
            selectedPaths.remove(imageItems[integer].path.toString())
        } else {
            selectedPaths.add(imageItems[integer].path.toString())
        }
        // Counter reads selected over total, for example "2 / 10".
        selectCountText?.text = "" + selectedPaths.size + " / " + imageItems.size
        // The select-all icon shows checked only when every item is selected, for example 10 of
        // 10.
        if (imageItems.size == selectedPaths.size) {
            deleteOptionIcon?.setImageResource(R.drawable.ic_checked)
        } else {
            deleteOptionIcon?.setImageResource(R.drawable.ic_circle_unselected_track)
        }

        updateActionButtons()
        // Switching the adapter into selection mode after the toggle makes the next tap land in
        // the branch that skips the header change.
        adapter?.setSelected(true)
    }

    /**
     * Receives LoadImagesTask's result on the main thread. It replaces imageItems, hides the
     * spinner and either shows the empty-state layout or sets up the layout manager from the saved
     * preference and a new adapter; exceptions are swallowed, leaving the screen as it was.
     */
    override fun onVaultLoaded(list: ArrayList<MediaItem2>) {
        try {
            imageItems = list
            progressBar?.visibility = View.GONE
            if (imageItems == null) {
                imageItems = ArrayList<MediaItem2>()
            }
            if (imageItems != null && imageItems.size > 0) {
                noVideoLayout?.visibility = View.GONE
                gridIcon?.visibility = View.VISIBLE
                editIcon?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
                // A missing preference reads as 0, so the default is the three-column grid.
                if (prefs != null && prefs!!.getInt("image_layout", 0) == 0) {
                    layoutMode = 0
                    gridIcon?.setImageResource(R.drawable.ic_grid_show)
                    recyclerView?.layoutManager = GridLayoutManager(this, 3)
                } else {
                    layoutMode = 1
                    gridIcon?.setImageResource(R.drawable.ic_list_show)
                    recyclerView?.layoutManager =
                        LinearLayoutManager(
                            this,
                            LinearLayout.VERTICAL,
                            false
                        )
                }
                // A new adapter is built, not a refreshed one, because the layout mode is only
                // given at construction.
                adapter = MediaAdapter2(
                    this,
                    imageItems,
                    screenWidth,
                    layoutMode,
                    this
                )
                recyclerView?.adapter = adapter
            } else {
                noVideoLayout?.visibility = View.VISIBLE
                gridIcon?.visibility = View.GONE
                editIcon?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
            }
        } catch (e1: Exception) {
        }
    }

    /**
     * Called by EncryptTask when hiding ends; shows a done dialog with the count and starts a
     * reload so the new .bin files appear in the grid.
     */
    override fun onHideCompleted(integer: Int?) {
        var dialog = Dialog(this, R.style.Theme_Dialog_)
        dialog.setContentView(R.layout.dialog_done)
        dialog.window?.let {
            ViewUtils.setWindowBackgroundColor(0, it)
        }
        dialog.findViewById<TextView>(R.id.dialog_content).text =
            "" + integer + " has been moved to calculator valut \n Space from your phone"
        dialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        LoadImagesTask(
            this,
            this,
            File(filesDir.absolutePath + "/images/")
        ).execute()
    }

    /**
     * Request 10 returns gallery picks under the extra "hidingList", request 20 only asks for a
     * reload, and request 30 is the camera capture into tempImagePath; a cancelled capture deletes
     * the empty temp file.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        if (i2 == RESULT_OK && i == 10) {
            // A RESULT_OK for request 10 with no extras at all throws here; a bundle without
            // "hidingList" yields null and nothing happens.
            val hidingList = intent?.extras!!.getStringArrayList("hidingList")
            "size==" + hidingList?.size
            if (hidingList != null) {
                noVideoLayout?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
                if (imageItems == null) {
                    imageItems = ArrayList<MediaItem2>()
                }
                // The adapter is rebuilt on the current items before hiding starts, so the list
                // keeps showing while EncryptTask runs behind its progress dialog.
                if (prefs != null && prefs!!.getInt("image_layout", 0) == 0) {
                    layoutMode = 0
                    gridIcon?.setImageResource(R.drawable.ic_grid_show)
                    recyclerView?.layoutManager = GridLayoutManager(this, 3)
                } else {
                    layoutMode = 1
                    gridIcon?.setImageResource(R.drawable.ic_list_show)
                    recyclerView?.layoutManager =
                        LinearLayoutManager(
                            this,
                            LinearLayout.VERTICAL,
                            false
                        )
                }
                adapter = MediaAdapter2(
                    this,
                    imageItems,
                    screenWidth,
                    layoutMode,
                    this
                )
                recyclerView?.adapter = adapter
                EncryptTask(
                    hidingList,
                    this,
                    this
                ).execute()
            }
        } else if (i2 == RESULT_OK && i == 20) {
            LoadImagesTask(
                this,
                this,
                File(filesDir.absolutePath + "/images/")
            ).execute()
        } else if (i2 == RESULT_OK && i == 30) {
            noVideoLayout?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
            if (imageItems == null) {
                imageItems = ArrayList<MediaItem2>()
            }
            if (prefs != null && prefs!!.getInt("image_layout", 0) == 0) {
                layoutMode = 0
                gridIcon?.setImageResource(R.drawable.ic_grid_show)
                recyclerView?.layoutManager = GridLayoutManager(this, 3)
            } else {
                layoutMode = 1
                gridIcon?.setImageResource(R.drawable.ic_list_show)
                recyclerView?.layoutManager =
                    LinearLayoutManager(
                        this,
                        LinearLayout.VERTICAL,
                        false
                    )
            }
            adapter = MediaAdapter2(
                this,
                imageItems,
                screenWidth,
                layoutMode,
                this
            )
            recyclerView?.adapter = adapter
            // The camera wrote to tempImagePath, so that single path is hidden the same way as
            // gallery picks.
            val list = ArrayList<String>()
            list.add(tempImagePath)
            EncryptTask(
                list,
                this,
                this
            ).execute()
        } else if (i2 == RESULT_CANCELED && i == 30) {
            File(tempImagePath).delete()
        }
    }

    override fun onBackPressed() {
        exitSelectionMode()
    }

    /**
     * The camera activity can cause this activity to be recreated, so the temp path is carried in
     * the state bundle and restored first thing in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("tempImagePath", tempImagePath)
    }

    /**
     * Restores the camera path, blocks screenshots and display on non-secure screens with
     * FLAG_SECURE, reads the screen width for the adapter, binds the views, starts the first
     * LoadImagesTask and wires every click handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tempImagePath = savedInstanceState?.getString("tempImagePath") ?: ""
        setContentView(R.layout.activity_image)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        screenWidth = ViewUtils.getRealDisplayMetrics(windowManager.defaultDisplay).widthPixels
        prefs = getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE)
        prefsEditor = prefs?.edit()

        renameButton = findViewById(R.id.edit_rename)
        moveButton = findViewById(R.id.edit_move)
        unhideButton = findViewById(R.id.edit_unhide)
        deleteButton = findViewById(R.id.edit_delete)
        deleteOptionIcon = findViewById(R.id.img_delet_option)
        gridIcon = findViewById(R.id.img_grid)
        closeIcon = findViewById(R.id.img_close)
        selectCountText = findViewById(R.id.txt_select_delete)
        deleteViewsLayout = findViewById(R.id.linear_delete_views)
        deleteHeaderLayout = findViewById(R.id.linear_delete_header)
        mainHeaderLayout = findViewById(R.id.linear_header_main)
        editIcon = findViewById(R.id.ic_browser_edit)
        backIcon = findViewById(R.id.img_back)
        progressBar = findViewById(R.id.progressbar)
        noVideoLayout = findViewById(R.id.noVideo)
        recyclerView = findViewById(R.id.recycler_views)
        fabMenu = findViewById(R.id.floatingActionLayout)
        addMediaFab = findViewById(R.id.fa_button_add_media)
        cameraFab = findViewById(R.id.fa_button_camera)
        optionSelectLayout = findViewById(R.id.linear_option_select)
        fabMenu?.setClosedOnTouchOutside(true)

        // The first load runs as soon as the views are bound; its result arrives later through
        // onVaultLoaded, which creates the adapter.
        LoadImagesTask(
            this,
            this,
            File(filesDir.absolutePath + "/images/")
        ).execute()

        closeIcon?.setOnClickListener {
            exitSelectionMode()
        }

        // Select-all toggle: if every item is selected, all are cleared; otherwise selectedPaths
        // is rebuilt from every item's path, for example 3 of 10 selected becomes 10 of 10.
        optionSelectLayout?.setOnClickListener {
            if (imageItems.size == selectedPaths.size) {
                selectedPaths = ArrayList<String>()
                deleteOptionIcon?.setImageResource(R.drawable.ic_circle_unselected_track)
            } else {
                selectedPaths = ArrayList()

                for (i in imageItems) {
                    // path must be set on every item; a null path throws here.
                    selectedPaths.add(i.path!!)
                }
                deleteOptionIcon?.setImageResource(R.drawable.ic_checked)
            }
            selectCountText?.text = "" + selectedPaths.size + " / " + imageItems.size

            adapter?.setSelected(true)
            adapter?.notifyDataSetChanged()
            updateActionButtons()
        }

        // Rename is passed on only when something is selected; move, unhide and delete go to
        // ImageActivityClickHandler with their own codes 5, 6 and 7 without that check, relying on
        // the disabled state set by updateActionButtons.
        renameButton?.setOnClickListener {
            if (selectedPaths != null && selectedPaths.size > 0) {
                ImageActivityClickHandler(4, this).onClick(
                    renameButton!!
                )
            }
        }
        moveButton?.setOnClickListener {
            ImageActivityClickHandler(5, this).onClick(
                moveButton!!
            )
        }
        unhideButton?.setOnClickListener {
            ImageActivityClickHandler(6, this).onClick(
                unhideButton!!
            )
        }
        deleteButton?.setOnClickListener {
            ImageActivityClickHandler(7, this).onClick(deleteButton!!)
        }
        // The edit icon enters selection mode without selecting anything, so the counter shows 0
        // of the total.
        editIcon?.setOnClickListener {
            if (adapter == null) {
            } else if (!adapter!!.selected) {
                deleteHeaderLayout?.visibility = View.VISIBLE
                deleteViewsLayout?.visibility = View.VISIBLE
                fabMenu?.visibility = View.GONE
                mainHeaderLayout?.visibility = View.INVISIBLE
                selectCountText?.text = "" + selectedPaths.size + " / " + imageItems.size
                deleteOptionIcon?.setImageResource(R.drawable.ic_circle_unselected_track)
            }
        }
        // Flips the "image_layout" preference between 0 (grid) and 1 (list), swaps the layout
        // manager and icon, and builds a new adapter because MediaAdapter2 takes the mode only in
        // its constructor.
        gridIcon?.setOnClickListener {
            if (prefs != null && prefs!!.getInt("image_layout", 0) == 0) {
                prefsEditor?.putInt("image_layout", 1)
                prefsEditor?.commit()
                prefsEditor?.apply()
                layoutMode = 1
                gridIcon?.setImageResource(R.drawable.ic_list_show)
                recyclerView?.layoutManager =
                    LinearLayoutManager(
                        this,
                        LinearLayout.VERTICAL,
                        false
                    )
            } else {
                prefsEditor?.putInt("image_layout", 0)
                prefsEditor?.commit()
                prefsEditor?.apply()
                layoutMode = 0
                gridIcon?.setImageResource(R.drawable.ic_grid_show)
                recyclerView?.layoutManager = GridLayoutManager(this, 3)
            }
            adapter = MediaAdapter2(
                this,
                imageItems,
                screenWidth,
                layoutMode,
                this
            )
            recyclerView?.adapter = adapter
        }
        backIcon?.setOnClickListener {
            onBackPressed()
        }
        // The gallery picker answers with request code 10, handled in onActivityResult.
        addMediaFab?.setOnClickListener {
            startActivityForResult(
                Intent(
                    this,
                    ImageGalleryActivity::class.java
                ), 10
            )
        }
        // Makes the temp file, wraps it in a content URI from the app's FileProvider authority and
        // asks a camera app to write the full image there; request 30 comes back to
        // onActivityResult, and any failure, such as no camera app, is silently dropped.
        cameraFab?.setOnClickListener {
            try {
                val photoFile: File? = createTempImageFile()
                if (photoFile != null) {
                    val imageUri = FileProvider.getUriForFile(
                        this,
                        getString(R.string.authority),
                        photoFile
                    )

                    startActivityForResult(
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            imageUri
                        ), 30
                    )
                }
            } catch (ex: java.lang.Exception) {

            }
        }
    }

    /**
     * The ad container is looked up and filled on every resume; with a cached ad this only
     * reinflates it.
     */
    override fun onResume() {
        super.onResume()
        adContainer = findViewById(R.id.relative_view_ads)
        loadNativeAd(this, adContainer)
    }

    /**
     * Hides the given files. onPreExecute shows a non-cancelable progress dialog and makes the
     * target folder, and doInBackground writes each file's transformed bytes as a .bin there, then
     * deletes and rescans the original. onPostExecute closes the dialog and calls
     * listener.onHideCompleted with the count.
     */
    inner class EncryptTask(
        var hideList: ArrayList<String>,
        var context: BaseActivity,
        var listener: SelectionListener
    ) :
        AsyncTask<Any?, Int, Any?>() {

        lateinit var progressDialog: Dialog
        var totalCount: Int = 0
        var currentIndex = 0
        lateinit var progressBar: ProgressBar
        lateinit var processInfoText: TextView
        lateinit var progressText: TextView
        /**
         * Set in onPreExecute, which AsyncTask runs on the main thread before doInBackground, so
         * it is ready when the loop reads it.
         */
        var folderPath: String? = null
        var prefs: SharedPreferences? = null
        var prefsEditor: SharedPreferences.Editor? = null

        /**
         * Updates the dialog's bar and percent text; the values come from publishProgress in
         * doInBackground.
         */
        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            context.runOnUiThread {
                progressBar.progress = progress[0]!!
                progressText.text = "" + progress[0] + "%"
            }
        }

        /**
         * Runs on a worker thread, one file at a time, in list order.
         */
        override fun doInBackground(vararg params: Any?): Any? {
            for (i in hideList.indices) {
                val f1 = File(hideList[i].toString())

                // The name keeps everything after the last slash and before the last dot:
                // "/p/IMG_1.jpg" gives "IMG_1", stored as IMG_1.bin.
                val videoName = hideList[i].toString().substringAfterLast("/").substringBeforeLast(".")
                val encfile = ViewUtils.uniqueFile(folderPath, videoName + ".bin")
                System.gc()
                // The whole file is read into memory, passed through VaultCrypto.encrypt and
                // written out before the source is removed, so the original is deleted only after
                // writeBytes returns.
                FileByteIO.writeBytes(
                    encfile,
                    VaultCrypto.encrypt(FileByteIO.readBytes(PathUtils.toFileOrNull(f1.absolutePath)))
                )
                removeFile(
                    File(
                        hideList[i].toString()
                    )
                )
                // The original path is scanned after deletion so the system gallery drops it.
                scanMediaFile(f1)
                totalCount = hideList.size
                currentIndex = i
                // Progress counts finished files, skipping the first: with 4 files it reports 25,
                // 50 and 75 percent for i = 1, 2 and 3, and the dialog closes without showing 100.
                if (i > 0) {
                    val a = (i * 100) / totalCount
                    publishProgress(a)
                }
            }
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            progressDialog.dismiss()

            listener.onHideCompleted(hideList.size)
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = Dialog(
                context,
                R.style.Theme_Dialog_
            )
            progressDialog.setContentView(R.layout.dialog_progress)
            progressDialog.window?.let {
                ViewUtils.setWindowBackgroundColor(0, it)
            }
            progressBar = progressDialog.findViewById(R.id.progress_horizontal)
            processInfoText = progressDialog.findViewById(R.id.text_process_info)
            progressText = progressDialog.findViewById(R.id.text_progress)
            progressDialog.setCancelable(false)
            progressDialog.show()

            prefs = context.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE)
            prefsEditor = prefs?.edit()

            // The folder name comes from the "foldername" preference; when it is empty it is first
            // saved as "Default", so later runs find the same folder.
            var folderName = "" + prefs?.getString("foldername", "")
            if (folderName == "") {
                prefsEditor?.putString("foldername", "Default")
                prefsEditor?.commit()
                prefsEditor?.apply()
                folderName = "" + prefs?.getString("foldername", "")
            }

            // Hidden files go into a subfolder of HIDDEN_IMAGE_DIR named after the preference, and
            // the folder is created if needed.
            val folder = File(
                HIDDEN_IMAGE_DIR + folderName + "/"
            )

            if (!folder.exists()) {
                folder.mkdirs()
            }
            folderPath = folder.absolutePath

        }
    }

    /**
     * Restores hidden files: each .bin in hideList goes through ViewUtils.writeTransformed into a
     * .png under VIDEOS_DIR, the .bin is deleted and the new file scanned, and on completion the
     * list is reloaded and selection mode closed.
     */
    inner class DecryptTask(
        var hideList: ArrayList<String>,
        var context: BaseActivity
    ) :
        AsyncTask<Any?, Int, Any?>() {

        var totalCount: Int = 0
        var currentIndex = 0
        lateinit var progressDialog: Dialog
        lateinit var progressBar: ProgressBar
        lateinit var processInfoText: TextView
        lateinit var progressText: TextView

        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            context.runOnUiThread {
                progressBar.progress = progress[0]!!
                progressText.text = "" + progress[0] + "%"
            }
        }

        override fun doInBackground(vararg params: Any?): Any? {
            for (i in hideList.indices) {
                val encfile = File(
                    hideList[i].toString()
                )
                // Needs a dot after the last slash; for "/h/Default/IMG_1.bin" the name is "IMG_1"
                // and the output is VIDEOS_DIR plus "/IMG_1.png".
                val videoName = hideList[i].toString()
                    .substring(hideList[i].toString().lastIndexOf("/") + 1, hideList[i].toString().lastIndexOf("."))

                val f1 = File(
                    VIDEOS_DIR + "/" + videoName + ".png"
                )
                System.gc()
                ViewUtils.writeTransformed(encfile.absolutePath, f1.absolutePath)
                // The source .bin is removed right after writeTransformed returns.
                removeFile(File(hideList[i].toString()))
                scanMediaFile(f1)
                totalCount = hideList.size
                currentIndex = i
                // Same progress rule as EncryptTask: nothing for the first file and at most
                // (n-1)*100/n percent.
                if (i > 0) {
                    val a = (i * 100) / totalCount
                    publishProgress(a)
                }
            }
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            LoadImagesTask(
                this@ImageActivity,
                this@ImageActivity,
                File(filesDir.absolutePath + "/images/")
            ).execute()
            deleteHeaderLayout?.visibility = View.GONE
            mainHeaderLayout?.visibility = View.VISIBLE
            fabMenu?.visibility = View.VISIBLE
            deleteViewsLayout?.visibility = View.GONE
            adapter?.setSelected(false)

            var dialog = Dialog(
                this@ImageActivity, R.style.Theme_Dialog_
            )
            dialog.setContentView(R.layout.dialog_done)
            dialog.window?.let {
                ViewUtils.setWindowBackgroundColor(0, it)
            }
            // The count is read from selectedPaths before it is cleared on the next line; the
            // order matters for the message.
            dialog.findViewById<TextView>(R.id.dialog_content).text =
                "" + selectedPaths.size + " files unhide and show to gallery"
            selectedPaths = ArrayList()
            dialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()

            progressDialog.dismiss()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = Dialog(
                context,
                R.style.Theme_Dialog_
            )
            progressDialog.setContentView(R.layout.dialog_progress)
            progressDialog.window?.let {
                ViewUtils.setWindowBackgroundColor(0, it)
            }
            progressBar = progressDialog.findViewById(R.id.progress_horizontal)
            processInfoText = progressDialog.findViewById(R.id.text_process_info)
            progressText = progressDialog.findViewById(R.id.text_progress)
            processInfoText.text = "" + context.resources.getString(R.string.decrypting) +
                    "(" + 1 + "/" + hideList.size.toString() + ")"
            progressDialog.setCancelable(false)
            progressDialog.show()

            // Makes sure the output folder exists before doInBackground writes into it; the path
            // result is not kept.
            val folder = File(
                VIDEOS_DIR
            )

            if (!folder.exists()) {
                folder.mkdirs()
            }

            folder.absolutePath
        }
    }

    /**
     * Builds the list of hidden items: onPreExecute lists the entries of HIDDEN_IMAGE_DIR, and
     * doInBackground walks each entry's files, keeping only names ending in .bin. It makes a
     * preview copy in dycriptpath where none exists yet, and onPostExecute passes the items to
     * listener.onVaultLoaded.
     */
    inner class LoadImagesTask(
        context: Context,
        var listener: SelectionListener,
        var dycriptpath: File
    ) :
        AsyncTask<Any?, Any?, Any?>() {

        var rootFiles: Array<File>? = null
        var folderFiles: Array<File>? = null
        var items: ArrayList<MediaItem2>? = ArrayList()


        /**
         * Only one level of folders is walked; entries that are plain files give null from
         * listFiles and are skipped.
         */
        override fun doInBackground(vararg params: Any?): Any? {
            if (rootFiles != null) {
                for (i in rootFiles!!.indices) {
                    folderFiles = rootFiles!![i].listFiles()

                    if (folderFiles != null) {
                        for (j in folderFiles!!.indices) {
                            val checkDycript: String =
                                folderFiles!![j].name
                            if (checkDycript.endsWith(".bin")) {
                                // replace swaps every ".bin" in the name, so "a.bin" becomes
                                // "a.png", which names the preview in dycriptpath.
                                val checkDycript1: String =
                                    checkDycript.replace(".bin", ".png")
                                val f2 = File(dycriptpath.toString() + "/" + checkDycript1)
                                val mediaItem2 = MediaItem2()

                                mediaItem2.path = folderFiles!![j].absolutePath
                                mediaItem2.previewPath = f2.absolutePath
                                mediaItem2.fileName = folderFiles!![j].name
                                // An existing preview is reused, so only files added since the
                                // last load are transformed again.
                                if (!f2.exists()) {
                                    System.gc()
                                    ViewUtils.writeTransformed(
                                        folderFiles!![j].absolutePath,
                                        f2.absolutePath
                                    )
                                }

                                // Size in KB, or in MB once it reaches one megabyte
                                var size = File(f2.absolutePath).length().toDouble() / 1024
                                val sizeMB = size / 1024
                                val unit: String
                                if (sizeMB < 1) {
                                    unit = "KB"
                                } else {
                                    unit = "MB"
                                    size = sizeMB
                                }
                                // If the formatted text does not parse back as a Double, as with a
                                // locale that uses a decimal comma, the unrounded value is kept.
                                try {
                                    size = DecimalFormat("##.##").format(size).toDouble()
                                } catch (e1: Exception) {
                                }
                                mediaItem2.size = size.toString() + unit

                                items?.add(mediaItem2)
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Runs on the main thread, so onVaultLoaded can touch the views directly.
         */
        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            listener.onVaultLoaded(items!!)
        }

        /**
         * The list is made fresh and the root folder listed before the worker starts; a missing
         * HIDDEN_IMAGE_DIR gives null rootFiles and an empty result.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            items = ArrayList<MediaItem2>()
            val dir = File(
                HIDDEN_IMAGE_DIR
            )
            // The preview folder is created here so writeTransformed in doInBackground has
            // somewhere to write.
            if (!dycriptpath.exists()) {
                dycriptpath.mkdirs()
            }
            rootFiles = dir.listFiles()
        }
    }


    /**
     * Moves the selected files into the folder folderPath under HIDDEN_IMAGE_DIR with renameTo,
     * keeping each file name, then reloads and reports the count.
     */
    inner class MoveToFolderTask(context: Context, var folderPath: String) :
        AsyncTask<Any?, Any?, Any?>() {

        override fun doInBackground(vararg params: Any?): Any? {
            val dir = File(
                HIDDEN_IMAGE_DIR
            )
            // Only the root folder is created here; each move is a plain rename into the named
            // subfolder.
            if (!dir.exists()) {
                dir.mkdirs()
            }

            for (i in selectedPaths.indices) {
                val f1 = File(
                    dir.absolutePath + "/" + folderPath + "/" + File(
                        selectedPaths[i]
                    ).name
                )
                val f2 = File(selectedPaths[i].toString())
                f2.renameTo(f1)
            }
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            LoadImagesTask(
                this@ImageActivity,
                this@ImageActivity,
                File(filesDir.absolutePath + "/images/")
            ).execute()
            deleteHeaderLayout?.visibility = View.GONE
            mainHeaderLayout?.visibility = View.VISIBLE
            fabMenu?.visibility = View.VISIBLE
            deleteViewsLayout?.visibility = View.GONE
            adapter?.setSelected(false)

            var dialog = Dialog(
                this@ImageActivity,
                R.style.Theme_Dialog_
            )
            dialog.setContentView(R.layout.dialog_done)
            dialog.window?.let {
                ViewUtils.setWindowBackgroundColor(0, it)
            }
            // The message reads selectedPaths.size before the list is cleared on the next line.
            dialog.findViewById<TextView>(R.id.dialog_content).text =
                "" + selectedPaths.size + " files move to the " + folderPath
            selectedPaths = ArrayList()
            dialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }
    }

    /**
     * Moves each path in hideList into TEMP_DIR, under a file name from ViewUtils.uniqueFile, then
     * reloads the list and reports the count from selectedPaths.
     */
    inner class RecycleBinTask(var hideList: ArrayList<String>) :
        AsyncTask<Any?, Int, Any?>() {
        lateinit var progressDialog: Dialog
        lateinit var processInfoText: TextView
        lateinit var progressText: TextView
        lateinit var progressBar: ProgressBar
        var totalCount: Int = 0
        var currentIndex = 0

        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            runOnUiThread {
                progressBar.progress = progress[0]!!
                progressText.text = "" + progress[0] + "%"
            }
        }

        override fun doInBackground(vararg params: Any?): Any? {
            // The recycle folder is created on the worker thread before the first move.
            val recycleBinFolder = File(
                TEMP_DIR
            )
            if (!recycleBinFolder.exists()) {
                recycleBinFolder.mkdirs()
            }
            for (i in hideList.indices) {

                val binFile = ViewUtils.uniqueFile(recycleBinFolder.absolutePath, File(hideList[i]).name)

                ViewUtils.renameFile(hideList[i].toString(), binFile)
                totalCount = hideList.size
                currentIndex = i
                // Same progress rule as the other tasks: the first file publishes nothing.
                if (i > 0) {
                    val a = (i * 100) / totalCount
                    publishProgress(a)
                }
            }
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            progressDialog.dismiss()
            LoadImagesTask(
                this@ImageActivity,
                this@ImageActivity,
                File(filesDir.absolutePath + "/images/")
            ).execute()
            deleteHeaderLayout?.visibility = View.GONE
            mainHeaderLayout?.visibility = View.VISIBLE
            fabMenu?.visibility = View.VISIBLE
            deleteViewsLayout?.visibility = View.GONE
            adapter?.setSelected(false)

            var dialog = Dialog(
                this@ImageActivity,
                R.style.Theme_Dialog_
            )
            dialog.setContentView(R.layout.dialog_done)
            dialog.window?.let {
                ViewUtils.setWindowBackgroundColor(0, it)
            }
            // The count shown comes from selectedPaths, not hideList, and is read before that list
            // is cleared.
            dialog.findViewById<TextView>(R.id.dialog_content).text =
                "" + selectedPaths.size + " files move to the recycle bin"
            selectedPaths = ArrayList()
            dialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        /**
         * Shows a non-cancelable progress dialog whose label starts at item 1 of the total and is
         * not changed afterwards.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = Dialog(
                this@ImageActivity,
                R.style.Theme_Dialog_
            )
            progressDialog.setContentView(R.layout.dialog_progress)
            progressDialog.window?.let {
                ViewUtils.setWindowBackgroundColor(0, it)
            }
            progressBar = progressDialog.findViewById(R.id.progress_horizontal)
            processInfoText = progressDialog.findViewById(R.id.text_process_info)
            progressText = progressDialog.findViewById(R.id.text_progress)
            processInfoText.text = "" + resources.getString(R.string.deleting) + "(" + 1 + "/" +
                    hideList.size.toString() + ")"
            progressDialog.setCancelable(false)
            progressDialog.show()
        }
    }

    /**
     * Root paths shared by the tasks, all under the external storage directory; each is evaluated
     * once when the companion is first used.
     */
    companion object {
        val HIDDEN_IMAGE_DIR = Environment.getExternalStorageDirectory().toString() + "/.calculator_locker_dont_delete_me/files/u/r/v/a/s/h/i/"
        val VIDEOS_DIR: String = Environment.getExternalStorageDirectory().toString()+ "/Videos/"
        val TEMP_DIR: String = Environment.getExternalStorageDirectory().toString() + "/.calculator_locker_dont_delete_me/files/temp/"
    }
}
