/*
 * Shows the stored alert records as a list and lets the user select and delete them. loadAlerts
 * reads the rows from AlertDbHelper and reverses their order. DecryptAlertsTask then writes a
 * decrypted .png copy of each encrypted file into filesDir/Alert and builds the adapter on the
 * main thread. Taps on rows toggle entries in selectedItems, which drives the delete header, the
 * counter and the delete button. DeleteAlertsTask removes the selected rows and both files, then
 * calls loadAlerts again. Separately, onResume fills the ad container with a native ad or, if that
 * fails, a fallback banner.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import unnamed.AlertClickListener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.RemoteException
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.AdLoader

import destiny.locker.calculator.hidevideo.photovault.R

import java.io.File
import java.util.Random

import unnamed.BannerClickListener
import unnamed.AlertDbHelper
import unnamed.AlertItemAdapter
import unnamed.BaseActivity
import unnamed.VaultCrypto
import unnamed.FileByteIO
import unnamed.InterstitialAdManager
import unnamed.MediaBean
import unnamed.MediaItem2
import unnamed.RandomAdClickListener
import unnamed.SelectionListener
import unnamed.VaultItem
import unnamed.ViewUtils
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref.IntRef
import unnamed.PathUtils.toFileOrNull

class AlertViewActivity : BaseActivity(), SelectionListener {

    /**
     * Rebuilt in DecryptAlertsTask.onPostExecute on every load, so it is null until the first
     * decryption pass finishes.
     */
    @JvmField var adapter: AlertItemAdapter? = null
    private var dbHelper: AlertDbHelper? = null
    /**
     * After DecryptAlertsTask runs, each entry is a copy of its database row with decryptedPath
     * filled in, in reversed database order.
     */
    @JvmField var alerts: ArrayList<VaultItem>? = ArrayList()
    /**
     * Items chosen in select mode, in tap order. exitDeleteMode and DeleteAlertsTask replace it
     * with a new empty list instead of clearing it.
     */
    @JvmField var selectedItems: ArrayList<VaultItem> = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var noVideoLayout: LinearLayout? = null
    private var backButton: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var deleteButton: AppCompatTextView? = null
    @JvmField var selectDeleteText: TextView? = null
    @JvmField var deleteOptionIcon: ImageView? = null
    private var editIcon: ImageView? = null
    private var optionSelectLayout: LinearLayout? = null
    private var closeButton: ImageView? = null
    @JvmField var deleteHeader: LinearLayout? = null
    private var adContainer: RelativeLayout? = null
    @JvmField var deleteLayout: LinearLayout? = null
    @JvmField var headerLayout: LinearLayout? = null
    companion object{
        const val DEFAULT_INDEX =0
    }

    /**
     * Adds the tapped alert to the selection, or removes it if it is already selected, then
     * refreshes the counter, the select-all icon and the delete button. For example, with 5 alerts
     * and 2 selected, the header reads "2 / 5". It shows the checked icon only when all 5 are
     * selected. A null position throws at the integer!! dereference.
     */
    override fun onItemClick(integer: Int?) {
        // Outside select mode a tap opens the full-screen pager at this alert.
        if (adapter?.isSelectMode() == false) {
            // Passes the whole alerts list and the tapped position to the viewer screen.
            startActivity(
                Intent(this, AlertViewShowActivity::class.java)
                    .putExtra("DataGathering", alerts).putExtra("datapos", integer)
            )
            return
        }
        if (adapter?.isSelectMode() == false) {
            deleteHeader?.visibility = View.VISIBLE
            deleteLayout?.visibility = View.VISIBLE
            headerLayout?.visibility = View.INVISIBLE
        }

        // Add or remove item from selectedItems list
        alerts?.let { alertList ->
            if (selectedItems.contains(alertList[integer!!])) {
                selectedItems.remove(alerts?.get(integer))
            } else {
                selectedItems.add(alerts!![integer])
            }
        }

        // Update delete header text
        selectDeleteText?.text = "${selectedItems.size} / ${alerts?.size ?: 0}"


        // Update delete icon
        if (alerts?.size == selectedItems.size) {
            deleteOptionIcon?.setImageResource(R.drawable.ic_checked)
        } else {
            deleteOptionIcon?.setImageResource(R.drawable.ic_circle_unselected_track)
        }

        // Update delete button state
        updateDeleteButton()
        // Set after the first toggle, so later taps stay in select mode until exitDeleteMode or a
        // delete resets it.
        adapter?.setSelectMode(true)
    }

    override fun onItemLongClick(integer: Int?) {
    }

    override fun onVaultLoaded(selected: ArrayList<MediaItem2>) {
    }

    /**
     * Back first leaves select mode. Only when the delete header is not visible does it close the
     * screen through the interstitial path.
     */
    override fun onBackPressed() {
        exitDeleteMode()
    }

    override fun onMediaLoaded(selected: ArrayList<MediaBean>) {
    }

    override fun onFolderPicked(action: String?, position: Int?) {
    }

    override fun onFolderSelected(position: Int?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert_list)
        // FLAG_SECURE blocks screenshots and screen recording of this screen and blanks it in the
        // recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        backButton = findViewById(R.id.img_back)
        recyclerView = findViewById(R.id.recycler_views)
        noVideoLayout = findViewById(R.id.noVideo)
        editIcon = findViewById(R.id.ic_browser_edit)
        deleteButton = findViewById(R.id.edit_delete)
        deleteOptionIcon = findViewById(R.id.img_delet_option)
        optionSelectLayout = findViewById(R.id.linear_option_select)
        deleteLayout = findViewById(R.id.linear_delete_views)
        headerLayout = findViewById(R.id.linear_header_main)
        selectDeleteText = findViewById(R.id.txt_select_delete)
        closeButton = findViewById(R.id.img_close)
        deleteHeader = findViewById(R.id.linear_delete_header)
        progressBar = findViewById(R.id.progressbar)

        // Runs before the click listeners are attached. The list may still be decrypting in the
        // background while the user can already tap the header controls.
        loadAlerts()

        // Click listeners
        editIcon?.setOnClickListener(AlertClickListener(0, this))
        optionSelectLayout?.setOnClickListener(AlertClickListener(1, this))
        closeButton?.setOnClickListener(AlertClickListener(2, this))
        backButton?.setOnClickListener(AlertClickListener(3, this))
        deleteButton?.setOnClickListener(AlertClickListener(4, this))
    }
    /**
     * Acts as a two-step back. While the delete header is showing, it restores the normal header
     * and drops the selection. Otherwise it leaves the activity.
     */
    fun exitDeleteMode() {
        if (deleteHeader?.visibility == View.VISIBLE) {
            deleteHeader?.visibility = View.GONE
            headerLayout?.visibility = View.VISIBLE
            deleteLayout?.visibility = View.GONE
            selectedItems = arrayListOf()
            adapter?.setSelectMode(false)
        } else {
            InterstitialAdManager.showInterstitialAndFinish(false, this)
        }
    }
    /**
     * The ad container is looked up again on every resume, and loadAd clears it before filling it.
     */
    override fun onResume() {
        super.onResume()
        adContainer = findViewById(R.id.relative_view_ads)
        loadAd(this, adContainer)
    }

    /**
     * Keeps the delete button disabled and unclickable whenever nothing is selected, so
     * DeleteAlertsTask is never reached with an empty selection from this button.
     */
    fun updateDeleteButton() {
        if (selectedItems.size > 0) {
            deleteButton?.isEnabled = true
            deleteButton?.isClickable = true
        } else {
            deleteButton?.isEnabled = false
            deleteButton?.isClickable = false
        }
    }

    /**
     * Opens a new AlertDbHelper on every call, including the reload after a delete. A null result
     * from getAlerts is replaced by an empty list.
     */
    fun loadAlerts() {
        dbHelper = AlertDbHelper(this)
        alerts = dbHelper?.getAlerts() // Fetch alerts from the database
        if (alerts == null) {
            alerts = ArrayList()
        }

        alerts?.let {
            if (it.size > 0) {
                // Reverses the order in place. For example, rows [a, b, c] display as [c, b, a],
                // so the last row returned comes first.
                alerts?.reverse()
                recyclerView?.visibility = View.VISIBLE
                editIcon?.visibility = View.VISIBLE
                noVideoLayout?.visibility = View.GONE
                val dycriptpath = File(filesDir.absolutePath + "/Alert/")
                // Only the non-empty case starts decryption. That task hides the progress bar and
                // attaches the adapter when it finishes.
                DecryptAlertsTask(this, dycriptpath).execute()
            } else {
                // In the empty case no adapter is rebuilt. After all alerts are deleted, only the
                // visibility switch to the empty layout changes what is shown.
                progressBar?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                noVideoLayout?.visibility = View.VISIBLE
                editIcon?.visibility = View.GONE
            }
        } ?: run {
            progressBar?.visibility = View.GONE
            recyclerView?.visibility = View.GONE
            noVideoLayout?.visibility = View.VISIBLE
            editIcon?.visibility = View.GONE
        }
    }

    /**
     * Runs the deletion for every item in selectedItems off the main thread and then reloads the
     * list on the main thread.
     */
    inner class DeleteAlertsTask(context: Context) :
        AsyncTask<Void?, Void?, Void?>() {
        protected override fun doInBackground(vararg voids: Void?): Void? {
            for (file in selectedItems) {
                if (dbHelper != null) {
                    val db: SQLiteDatabase = dbHelper!!.getWritableDatabase()
                    // Removes the row by its id, opening the writable database once per selected
                    // item.
                    db.execSQL("delete from CalculatorAlert where id=" + file.id)
                }
                val aFile = File(file.encryptedPath)
                val bFile = File(file.decryptedPath)
                // Removes both the encrypted source and its decrypted copy. Each path is then
                // passed to the media scanner so its index entry can be updated.
                deleteRecursively(aFile)
                scanFile(aFile)
                deleteRecursively(bFile)
                scanFile(bFile)
            }
            return null
        }

        /**
         * Clears the selection, restores the normal header and leaves select mode before
         * reloading. The reload recreates the adapter from the remaining rows.
         */
        protected override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            setSelectedItems(ArrayList<VaultItem>())
            deleteHeader?.visibility = View.GONE
            headerLayout?.visibility = View.VISIBLE
            deleteLayout?.visibility = View.GONE
            adapter?.setSelectMode(false)
            loadAlerts()
        }

        protected override fun onPreExecute() {
            super.onPreExecute()
        }
    }

    /**
     * Decrypts every alert into outputDir and replaces each list entry with a copy that carries
     * the decrypted path.
     */
    inner class DecryptAlertsTask(context: Context, dycriptpath: File) :
        AsyncTask<Void?, Void?, Void?>() {
        private var outputDir: File? = null
        private var alertsList: ArrayList<VaultItem> = ArrayList()


        init {
            outputDir = dycriptpath
        }

        /**
         * The output name is the encrypted file's name with ".bin" replaced by ".png". For
         * example, x/42.bin becomes outputDir/42.png. Every ".bin" in the name is replaced, not
         * just a trailing one.
         */
        protected override fun doInBackground(vararg voids: Void?): Void? {
            if (alerts != null) {
                for (i in alerts!!.indices) {
                    val file = File(alerts!![i].encryptedPath)
                    val outWorkPath =
                        outputDir!!.toString() + "/" + file.name.replace(".bin", ".png")
                    val outputPath = File(outWorkPath)
                    // Builds a fresh VaultItem copying id, encryptedPath, title, mimeType,
                    // password and time, so the original database object is not mutated.
                    val model = VaultItem()
                    model.id = alerts!![i].id
                    model.encryptedPath = alerts!![i].encryptedPath
                    model.title = alerts!![i].title
                    model.mimeType = alerts!![i].mimeType
                    model.password = alerts!![i].password
                    model.time = alerts!![i].time
                    model.decryptedPath = outputPath.absolutePath
                    // Decryption is skipped when the .png already exists. A copy left from an
                    // earlier visit is reused as-is and not checked against the encrypted file.
                    if (!outputPath.exists()) {
                        System.gc()
                        FileByteIO.writeBytesToPath(
                            outputPath.absolutePath,
                            VaultCrypto.decrypt(
                                FileByteIO.readBytes(toFileOrNull(alerts!![i].encryptedPath))
                            )
                        )
                    }
                    // Replaces the entry at the same index, so the list order set by loadAlerts is
                    // kept.
                    alerts!![i] = model
                }
            }

            return null
        }

        /**
         * Creates the adapter here, on the main thread, only after every file has been processed.
         */
        protected override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            progressBar?.visibility = View.GONE

            alerts?.let {
                // Initialize adapter
                adapter = AlertItemAdapter(it, this@AlertViewActivity, this@AlertViewActivity)
                recyclerView?.layoutManager = LinearLayoutManager(this@AlertViewActivity)
                recyclerView?.adapter = adapter
            } ?: run {
                progressBar?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                noVideoLayout?.visibility = View.VISIBLE
                editIcon?.visibility = View.GONE
            }
        }

        /**
         * Shows the progress bar and creates the output directory before doInBackground writes
         * into it.
         */
        protected override fun onPreExecute() {
            super.onPreExecute()
            progressBar?.visibility = View.VISIBLE
            if (!outputDir!!.exists()) {
                outputDir!!.mkdirs()
            }
        }
    }

    /**
     * Any failure to open the link, such as no app handling the URI, is swallowed. The ad
     * container is reloaded either way.
     */
    fun openLink(link: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link)
            )
            startActivity(intent)
        } catch (e: Exception) {
        }
        loadAd(this, adContainer)
    }

    /**
     * Reuses a cached native ad from InterstitialAdManager.secondAdItem if one exists. Otherwise
     * it requests a new one and caches it on load, so later screens can show it without another
     * request.
     */
    fun loadAd(activity: Activity?, linearLayout: RelativeLayout?) {
        linearLayout?.removeAllViews()
        var layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        layoutParams.gravity = Gravity.CENTER
        linearLayout?.layoutParams = layoutParams
        // No cached ad exists, so a request is built. The early return skips the cached-ad path at
        // the end.
        if (InterstitialAdManager.secondAdItem == null) {
            val str = InterstitialAdManager.appOpenAdUnitId
            val builder =
                AdLoader.Builder(
                    activity!!,
                    str
                )
            val adLoader = builder
            val nativeAdListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                    InterstitialAdManager.secondAdItem = unifiedNativeAd
                    val inflate =
                        LayoutInflater.from(activity).inflate(R.layout.google_native_banner, null)
                    populateAdView(
                        InterstitialAdManager.secondAdItem,
                        inflate.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                    )
                    linearLayout?.removeAllViews()
                    linearLayout?.addView(inflate)
                }
            }
            try {
                adLoader.forUnifiedNativeAd(nativeAdListener)
            } catch (e: RemoteException) {
            }
            val adListener = object : AdListener() {
                // On failure the cache is cleared and the container is resized for a fallback
                // banner. For example, a width of 1080 px gives 1048 x 270. The fallback depends
                // on adDisplayListeners. If it is null, a static drawable uses
                // BannerClickListener(1). If it is non-empty, a random image uses
                // RandomAdClickListener. If it is empty, the static drawable uses
                // BannerClickListener(0).
                override fun onAdFailedToLoad(error: LoadAdError?) {
                    InterstitialAdManager.secondAdItem = null
                    linearLayout?.removeAllViews()
                    var widthPixels = ViewUtils.getDisplayMetrics(windowManager.defaultDisplay).widthPixels
                    val layoutParams = LinearLayout.LayoutParams(
                        (widthPixels / 1.03).toInt(),
                        widthPixels / 4
                    )
                    layoutParams.gravity = Gravity.CENTER
                    linearLayout?.layoutParams = layoutParams
                    if (InterstitialAdManager.adDisplayListeners == null) {
                        linearLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                        linearLayout?.setOnClickListener(BannerClickListener(1, this@AlertViewActivity))
                    } else if (InterstitialAdManager.adDisplayListeners!!.size > 0) {
                        // The random index is held in an IntRef so the same index can be given to
                        // the click listener that handles this image.
                        val indexRef = IntRef()
                        indexRef.element = Random().nextInt(InterstitialAdManager.adDisplayListeners!!.size)
                        val imageView = ImageView(this@AlertViewActivity)
                        // Glide is not started for a destroyed activity, but the empty ImageView
                        // is still added.
                        if (!isDestroyed) {
                            ViewUtils.loadImage(
                                InterstitialAdManager.adDisplayListeners!![indexRef.element]!!,
                                Glide.with(this@AlertViewActivity),
                                imageView
                            )
                        }
                        linearLayout?.addView(imageView)
                        linearLayout?.setOnClickListener(RandomAdClickListener(this@AlertViewActivity, indexRef))
                    } else {
                        linearLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                        linearLayout?.setOnClickListener(BannerClickListener(0, this@AlertViewActivity))
                    }
                }

                // A click uses up the cached ad, so it is cleared and a fresh request is made into
                // the same container.
                override fun onAdClicked() {
                    InterstitialAdManager.secondAdItem = null
                    linearLayout?.removeAllViews()
                    loadAd(activity!!, linearLayout)
                }
            }
            try {
                adLoader.withAdListener(adListener)
            } catch (e: RemoteException) {
            }
            var adConfig: AdLoader?
            try {
                adConfig = adLoader.build()
            } catch (e: RemoteException) {
                adConfig = null
            }
            // If build threw, adConfig stays null and no request is sent. The container then stays
            // empty.
            adConfig?.loadAd(AdRequest.Builder().build())
            return
        }
        val inflate = LayoutInflater.from(activity).inflate(R.layout.google_native_banner, null)
        populateAdView(InterstitialAdManager.secondAdItem, inflate.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView)
        linearLayout?.removeAllViews()
        linearLayout?.addView(inflate)
    }

    /**
     * Registers the media view, headline, body and call-to-action views on the ad view before
     * setNativeAd. That call binds the ad to whatever views are registered at that moment.
     */
    fun populateAdView(nativeAd: UnifiedNativeAd?, adView: UnifiedNativeAdView) {
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.mediaView = mediaView
        val currentMediaView = adView.mediaView
        if (currentMediaView == null) {
            mediaView.setMediaContent(nativeAd?.getMediaContent())
        }
        ViewUtils.bindAdViews(mediaView, ImageView.ScaleType.CENTER_CROP, adView, R.id.ad_headline, R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        (adView.headlineView as TextView).text = nativeAd?.getHeadline()
        (adView.bodyView as TextView).text = nativeAd?.getBody()
        (adView.callToActionView as Button).text = nativeAd?.getCallToAction()
        adView.setNativeAd(nativeAd)
    }

    /**
     * Deletes depth first, removing children before their directory, because File.delete does not
     * remove a non-empty directory. A missing path or a failed delete is ignored.
     */
    fun deleteRecursively(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            // listFiles can return null on an I/O error, in which case only the final delete of
            // the directory itself is tried.
            val listFiles = fileOrDirectory.listFiles()
            if (listFiles != null) {
                for (next in listFiles) {
                    if (next.isDirectory) {
                        deleteRecursively(next)
                    } else {
                        next.delete()
                    }
                }
            }
        }
        fileOrDirectory.delete()
    }

    /**
     * Asks the media scanner to re-check the path after a delete, passing a null MIME type and the
     * no-op MediaScanListener.
     */
    fun scanFile(file: File) {
        MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), null, MediaScanListener)
    }

    /**
     * A single shared listener, since this screen does nothing when a scan completes.
     */
    private object MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(str: String?, uri: Uri?) {
        }
    }

    /**
     * Replaces the list reference. Other code holding the old list keeps the old contents.
     */
    fun setSelectedItems(selectedItems: ArrayList<VaultItem>) {
        this.selectedItems = selectedItems
    }
}
