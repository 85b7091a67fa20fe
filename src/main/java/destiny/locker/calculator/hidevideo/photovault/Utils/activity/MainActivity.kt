/*
 * Main vault screen. On creation it blocks screenshots. When a connection is up, it loads ad
 * settings from a Firebase database node into InterstitialAdManager and the "GoogleAds"
 * preferences, and it posts a Volley request whose JSON reply fills
 * InterstitialAdManager.adDisplayListeners. When offline, it shows a retry dialog that cannot be
 * cancelled and registers NetworkReceiver, which dismisses that dialog and runs the same two loads
 * once a network connects. A ViewPager of fragments fills the rest of the screen. MoveFilesTask,
 * started through startMoveFiles, encrypts each listed file into a folder under
 * ImageActivity.HIDDEN_IMAGE_DIR, deletes the source and shows its progress in a dialog.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.analytics.FirebaseAnalytics

import destiny.locker.calculator.hidevideo.photovault.R

import java.io.File

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.AdClickListener
import unnamed.AppUpdaterUtils
import unnamed.DataSnapshotWrapper
import unnamed.ErrorInfo
import unnamed.FirebaseDatabaseProvider
import unnamed.ViewUtils
import unnamed.UpdateDialogListener
import unnamed.ValueListener
import unnamed.InternetRetryClickListener
import unnamed.InterstitialAdManager
import unnamed.MainFragment
import unnamed.MainPagerAdapter
import unnamed.TaskProgressRunnable
import unnamed.BaseActivity
import unnamed.VaultCrypto

/**
 * dialogf and networkReceiver are created only on the offline path of onCreate, so both stay null
 * when the screen starts with a connection.
 */
class MainActivity : BaseActivity() {

    /**
     * onBackPressed asks pagerAdapter for the fragment at the pager's current index, so these two
     * must stay paired.
     */
    var viewPager: ViewPager? = null
    var pagerAdapter: MainPagerAdapter? = null

    /**
     * Assigned before NetworkReceiver is registered, so any broadcast the receiver gets finds this
     * dialog already set.
     */
    var dialogf: Dialog? = null

    /**
     * Kept so onDestroy can unregister this same instance.
     */
    var networkReceiver: NetworkReceiver? = null

    companion object {
        /** Read by UpdateDialogListener before it builds the update dialog. */
        const val ZERO = 0
    }


    /**
     * The "GoogleAds" preferences file. prefsEditor is created once here in onCreate and reused by
     * every Firebase update that loadAdConfig receives.
     */
    var prefs: SharedPreferences? = null
    var prefsEditor: SharedPreferences.Editor? = null

    /**
     * Registered for Wi-Fi state and connectivity broadcasts while the retry dialog is up. It
     * stays registered after the first successful reload, so a later broadcast runs both loads
     * again. loadAppList sends nothing once its list has entries.
     */
    inner class NetworkReceiver : BroadcastReceiver() {
        var isFirstEvent = true

        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (isFirstEvent) {
                    isFirstEvent = false
                }

                val connectivityManager =
                    context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // getNetworkInfo returns null for a network type the device lacks; reading
                // isAvailable then throws, and the catch below turns that broadcast into a no-op.
                val wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                val mobile =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

                // Availability alone is not enough; isOnline must also find a connected active
                // network before the dialog closes and the loads start.
                if (wifi.isAvailable || mobile.isAvailable) {

                    if (isOnline(context)) {
                        // The dialog is dismissed first, then the same two loads as the online
                        // branch of onCreate run.
                        dialogf!!.dismiss()

                        loadAdConfig()

                        loadAppList(this@MainActivity)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Order matters: prefs and prefsEditor must exist before loadAdConfig, because its Firebase
     * callback writes through prefsEditor with !!. The update check and the pager are set up after
     * the network branch, whether or not the device is online.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        InterstitialAdManager.adShowing = false

        try {
            // Writes 100 under "uvsTime" in a per-package preferences file on every start; any
            // failure is ignored.
            val sharedPrefs =
                getSharedPreferences("appuser" + this.packageName, Context.MODE_PRIVATE)
            val prefsEditor = sharedPrefs.edit()
            prefsEditor.putInt("uvsTime", 100)
            prefsEditor.commit()
        } catch (e: Exception) {

        }

        prefs = getSharedPreferences("GoogleAds", MODE_PRIVATE)
        prefsEditor = prefs!!.edit()

        val mActivity: MainActivity
        mActivity = this@MainActivity


        // FLAG_SECURE keeps this window out of screenshots and the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Data init
        if (isOnline(this)) {
            loadAdConfig()

            loadAppList(mActivity)
        } else {
            try {
                dialogf = Dialog(this)
                dialogf!!.setCancelable(false)
                dialogf!!.setContentView(R.layout.dialog_intrenet)
                // Checked again because the connection may have come up since the first check; the
                // receiver is registered only if the device is still offline.
                if (!isOnline(this)) {
                    try {
                        networkReceiver = NetworkReceiver()
                        val filter = IntentFilter()
                        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                        registerReceiver(networkReceiver, filter)
                    } catch (e: Exception) {

                    }
                }

                (dialogf!!.findViewById<View>(R.id.relative_update) as RelativeLayout).setOnClickListener(
                    InternetRetryClickListener(mActivity, this)
                )
                // The retry button gets its listener either way, but the dialog appears only if
                // the device is still offline at this point.
                if (!isOnline(this)) {
                    dialogf!!.show()
                }
                dialogf!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (e: Exception) {

            }

        }

        // The update check runs on every creation, online or offline.
        val detector = AppUpdaterUtils(mActivity)
        detector.withListener(UpdateDialogListener(mActivity))
        detector.start()
        viewPager = findViewById<View>(R.id.view_pager) as ViewPager?
        val fragmentListener = supportFragmentManager
        pagerAdapter = MainPagerAdapter(fragmentListener)
        viewPager?.adapter = pagerAdapter
        // The pager opens on index 1, not the first page. offscreenPageLimit 2 keeps up to two
        // pages on each side built, so swiping back does not recreate them.
        viewPager?.currentItem = 1
        viewPager?.offscreenPageLimit = 2

    }

    override fun onDestroy() {
        // The offline path of onCreate registers the network receiver; it goes with the screen.
        networkReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    override fun onAttachFragment(fragment: Fragment) {

    }

    /**
     * If the current page is a MainFragment with its utilities panel visible, back hides the panel
     * and restores the main layout instead of leaving. Otherwise ExitActivity is started through
     * InterstitialAdManager.showInterstitialThenStart.
     */
    override fun onBackPressed() {
        // With no pager, index 0 is used. A null pagerAdapter yields a null fragment, which falls
        // through to the exit path.
        val currentPosition = viewPager?.currentItem ?: 0
        val currentFragment: Fragment? = pagerAdapter?.getFragment(currentPosition)


        if (currentFragment is MainFragment) {
            if (currentFragment.linearOpenUtilities?.getVisibility() == View.VISIBLE) {
                currentFragment.linearOpenUtilities?.setVisibility(View.GONE)
                currentFragment.mainViewLayout?.setVisibility(View.VISIBLE)
                return
            }
        }
        val exitActivity = Intent(this, ExitActivity::class.java)
        InterstitialAdManager.showInterstitialThenStart(true, this, exitActivity)
    }
    /**
     * Subscribes to the GoogleAds/0/Calculator_lock/0 node. Each snapshot delivered copies the
     * settings into InterstitialAdManager and the preferences, then loads an interstitial.
     */
    fun loadAdConfig() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val mFirebaseRemoteConfig = FirebaseDatabaseProvider.getInstance()
        val myRef2 = mFirebaseRemoteConfig.getReference()
        val myRefff =
            myRef2.child("GoogleAds").child("0").child("Calculator_lock").child("0")

        myRefff.addListener(object : ValueListener {
            override fun onDataChange(dataSnapshot: DataSnapshotWrapper) {

                try {
                    // The snapshot value is read as a map. If any key is missing, its getter
                    // throws JSONException, which ends this update before any preference is
                    // written or any interstitial is loaded.
                    val json = JSONObject(dataSnapshot.value as Map<*, *>)

                    InterstitialAdManager.adsEnabled = json.getBoolean("AdShow")

                    InterstitialAdManager.adIntervalSeconds = json.getInt("Time_interval")

                    // JSON keys and field names differ: "Google_native_Small" fills
                    // appOpenAdUnitId, and "Google_banner" fills splashAdUnitId.
                    val appOpenAdUnitId = json.getString("Google_native_Small")
                    InterstitialAdManager.appOpenAdUnitId = appOpenAdUnitId

                    val interstitialAdUnitId = json.getString("Intrestitial_All")
                    InterstitialAdManager.interstitialAdUnitId = interstitialAdUnitId

                    val splashAdUnitId: String = json.getString("Google_banner")
                    InterstitialAdManager.splashAdUnitId = splashAdUnitId

                    val rewardAdUnitId: String = json.getString("Google_native_Big")
                    InterstitialAdManager.rewardAdUnitId = rewardAdUnitId

                    val bannerAdUnitId: String = json.getString("Intrestitial_Splash")
                    InterstitialAdManager.bannerAdUnitId = bannerAdUnitId

                    val nativeAdUnitId: String = json.getString("Google_one_time_open_ads")
                    InterstitialAdManager.nativeAdUnitId = nativeAdUnitId

                    InterstitialAdManager.adsPaused = true


                    // Each value is stored under the same JSON key it was read from. For example,
                    // splashAdUnitId goes back under "Google_banner", so a read by that key gets
                    // the same value.
                    prefsEditor!!.putInt("Time_interval", InterstitialAdManager.adIntervalSeconds)
                    prefsEditor!!.putBoolean("AdShow", InterstitialAdManager.adsEnabled)
                    prefsEditor!!.putString(
                        "Google_native_Small",
                        InterstitialAdManager.appOpenAdUnitId
                    )
                    prefsEditor!!.putString(
                        "Intrestitial_All",
                        InterstitialAdManager.interstitialAdUnitId
                    )
                    prefsEditor!!.putString(
                        "Intrestitial_Splash",
                        InterstitialAdManager.bannerAdUnitId
                    )
                    prefsEditor!!.putString(
                        "Google_banner",
                        InterstitialAdManager.splashAdUnitId
                    )
                    prefsEditor!!.putString(
                        "Google_native_Big",
                        InterstitialAdManager.rewardAdUnitId
                    )
                    prefsEditor!!.putString(
                        "Google_one_time_open_ads",
                        InterstitialAdManager.nativeAdUnitId
                    )
                    prefsEditor!!.commit()
                    prefsEditor!!.apply()

                    val nativesmall = InterstitialAdManager.nativeAdUnitId
                    // Called last, so any of the settings above that it reads are already updated.
                    InterstitialAdManager.loadInterstitial(this@MainActivity)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onCancelled(databaseError: ErrorInfo) {}

        })
    }
    /**
     * Returns true only when a default network exists and reports connected. For example, Wi-Fi
     * switched on but not yet joined to a network gives false.
     */
    @Suppress("DEPRECATION")
    fun isOnline(ctx: Context): Boolean {
        val cm = ctx.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }

    /**
     * Sends the request only when the shared list is null or empty, and resets it to a new empty
     * list first. AppListResponseListener appends to that list. After a success, later calls such
     * as the ones from NetworkReceiver send nothing. After a failure the list stays empty, so the
     * next call sends the request again.
     */
    fun loadAppList(ctx: Context) {
        if (InterstitialAdManager.adDisplayListeners == null) {
            InterstitialAdManager.adDisplayListeners = ArrayList()
        }
        if (InterstitialAdManager.adDisplayListeners!!.size <= 0) {
            InterstitialAdManager.adDisplayListeners =
                ArrayList()

            // Request method 1 is POST
            val stringRequest: AppListRequest = AppListRequest(
                "https://appservice.example/app_services/riseup_application.php",
                1,
                "https://appservice.example/app_services/riseup_application.php",
                AppListResponseListener,
                AppListErrorListener
            )

            // A new request queue is built for each call; ctx is used only to build it.
            Volley.newRequestQueue(ctx).add(stringRequest)

        }
    }

    /**
     * Overrides nothing: method, url2 and the two listeners are handed to StringRequest as they
     * are.
     */
    class AppListRequest(
        url: String?,
        method: Int,
        url2: String?,
        listener: Response.Listener<String>?,
        errorListener: Response.ErrorListener?
    ) :
        StringRequest(method, url2, listener, errorListener)

    /**
     * Expects an object with a "data" array. Each element fills one AdClickListener from eight
     * string fields, which is appended to InterstitialAdManager.adDisplayListeners. Elements are
     * handled in order, so if element 3 lacks "native_image", elements 0 to 2 stay in the list and
     * the rest are dropped without notice.
     */
    object AppListResponseListener : Response.Listener<String> {
        override fun onResponse(response: String) {

            try {
                val jsonObj = JSONObject(response)

                val jsonArray: JSONArray = jsonObj.getJSONArray("data")


                for (i in 0 until jsonArray.length()) {
                    val eachJson: JSONObject = jsonArray.getJSONObject(i)
                    val displayListener = AdClickListener()
                    displayListener.setAppId(eachJson.getString("app_id"))
                    displayListener.setTitle(eachJson.getString("app_name"))
                    displayListener.setImageUrl(eachJson.getString("app_banner_thumb"))
                    displayListener.setLink(eachJson.getString("app_playstore_link"))
                    displayListener
                        .setBody(eachJson.getString("app_description"))
                    displayListener
                        .setAccount(eachJson.getString("app_account_name"))

                    displayListener
                        .setNativeImage(eachJson.getString("native_image"))

                    displayListener
                        .setIntrestitialImage(eachJson.getString("intrestitial_image"))

                    // Depends on loadAppList having set this list to a non-null value before it
                    // sent the request.
                    InterstitialAdManager.adDisplayListeners!!.add(displayListener)

                    val banner = InterstitialAdManager.adDisplayListeners!!.size

                }
            } catch (e: JSONException) {

            }
        }
    }

    /**
     * Errors are ignored. The list stays empty, so the request goes out again the next time
     * loadAppList runs.
     */
    object AppListErrorListener : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError) {
        }
    }


    /**
     * Runs MoveFilesTask once over the given list. Each path is deleted after it is encrypted.
     */
    fun startMoveFiles(list: ArrayList<String>) {
        val moveTask: MoveFilesTask = MoveFilesTask(list)
        moveTask.execute()
    }

    /**
     * Works depth-first: each child directory is emptied and removed before its parent, and then
     * the given path itself is removed. A plain file skips the loop and is deleted directly. If
     * listFiles returns null, the children are skipped. Delete results are not checked.
     */
    @Suppress("NAME_SHADOWING")
    fun deleteFolder(folder: File) {
        if (folder.isDirectory) {
            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        deleteFolder(file)
                    } else {
                        file.delete()
                    }
                }
            }
        }
        folder.delete()
    }

    /**
     * onPreExecute runs on the UI thread: it shows a progress dialog that cannot be cancelled and
     * sets folderPath, which doInBackground needs. doInBackground encrypts and removes each path.
     * onPostExecute replaces the progress dialog with a completion dialog.
     */
    inner class MoveFilesTask(var filePaths: ArrayList<String>) :
        AsyncTask<Void?, Int?, Void?>() {
        var progressBar: ProgressBar? = null
        var infoText: TextView? = null
        var percentText: TextView? = null
        /**
         * totalCount is the number of paths. count holds the index of the last finished file, not
         * how many are done; both go to TaskProgressRunnable.
         */
        var totalCount = 0
        var count = 0
        var dialog: Dialog? = null
        var folderPath: String? = null

        var sharedPrefs: SharedPreferences? = null
        /**
         * This editor belongs to the "uvs_vidpix" file and, inside the task, shadows the
         * activity's GoogleAds editor.
         */
        var prefsEditor: SharedPreferences.Editor? = null

        override fun onPreExecute() {
            super.onPreExecute()
            dialog = Dialog(this@MainActivity, R.style.Theme_Dialog_)
            dialog!!.setContentView(R.layout.dialog_progress)
            val window = dialog!!.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            progressBar = dialog!!.findViewById(R.id.progress_horizontal)
            infoText = dialog!!.findViewById(R.id.text_process_info)
            percentText = dialog!!.findViewById(R.id.text_progress)
            dialog!!.setCancelable(false)

            dialog!!.show()

            sharedPrefs = getSharedPreferences("uvs_vidpix", MODE_PRIVATE)

            prefsEditor = sharedPrefs!!.edit()
            // An empty folder name, whether missing or stored, is replaced with "Default" and read
            // again, so on first use the target is ImageActivity.HIDDEN_IMAGE_DIR + "Default/".
            var FolderName = sharedPrefs!!.getString("foldername", "")
            if (FolderName == "") {
                prefsEditor!!.putString("foldername", "Default")
                prefsEditor!!.commit()
                prefsEditor!!.apply()
                FolderName = sharedPrefs!!.getString("foldername", "")
            }
            val folderHidden = File(ImageActivity.HIDDEN_IMAGE_DIR + FolderName + "/")
            // mkdirs also creates any missing parent directories; its result is not checked.
            if (!folderHidden.exists()) {
                folderHidden.mkdirs()
            }
            folderPath = folderHidden.absolutePath
        }

        /**
         * Each file name's extension is cut at its last dot, so "a/b.mp4" is written as
         * "<folderPath>/b.swf" and any other file as "<folderPath>/b.bin". A name with no dot is
         * kept whole.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            totalCount = filePaths.size
            for (i in filePaths.indices) {

                val Path1: File = File(filePaths.get(i).toString())
                val newLocation = filePaths.get(i).toString()

                // Videos are stored as .swf, everything else as .bin
                if (filePaths.get(i).toString().contains(".mp4")) {
                    // The ".mp4" test looks at the whole path, not only the name. For example,
                    // "/v.mp4x/a.jpg" takes this branch and becomes "a.swf".
                    val new1 = Path1.name.substringBeforeLast(".")
                    val Path = ViewUtils.uniqueFile(folderPath, "$new1.swf")
                    // Asks for a garbage collection before each encryption; the JVM may ignore the
                    // request.
                    System.gc()
                    VaultCrypto.encrypt(Path1, Path)
                } else {
                    val new1 = Path1.name.substringBeforeLast(".")
                    val Path = ViewUtils.uniqueFile(folderPath, "$new1.bin")
                    System.gc()
                    VaultCrypto.encrypt(Path1, Path)
                }
                // Once encrypt returns, the source path is deleted, and scanMediaFile asks the
                // media store to rescan that path.
                deleteFolder(File(filePaths.get(i).toString()));
                scanMediaFile(Path1)
                count = i
                // No update is published for the first file, and the last file reports
                // (n-1)*100/n. For example, 4 files give 25, 50 and 75, and the bar never reaches
                // 100 before onPostExecute.
                if (i > 0) {
                    publishProgress(i * 100 / totalCount)
                }
            }
            return null
        }

        /**
         * The scan runs asynchronously, and its empty callback means nothing waits for it to
         * finish.
         */
        fun scanMediaFile(videoFile: File) {
            MediaScannerConnection.scanFile(
                this@MainActivity, arrayOf(videoFile.absolutePath),
                null
            ) { _, _ -> }
        }


        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            // onProgressUpdate already runs on the UI thread, so runOnUiThread runs the runnable
            // at once with the views, the string resource, count, totalCount and the published
            // percent.
            runOnUiThread(TaskProgressRunnable(progressBar, infoText, percentText, R.string.encrypting, count, totalCount, progress))
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // dialog was set in onPreExecute, so it is non-null here.
            dialog!!.dismiss()
            val doneDialog = Dialog(this@MainActivity, R.style.Theme_Dialog_)
            doneDialog.setContentView(R.layout.dialog_done)
            val window = doneDialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }


            val tv_content = doneDialog.findViewById<TextView>(R.id.dialog_content)
            // The count is the number of paths given; for example, 3 paths give text starting "3
            // has been moved".
            tv_content.text = "" + totalCount + " " + "has been moved to calculator valut \n Space from your phone"

            doneDialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
                doneDialog.dismiss()
            }
            doneDialog.show()
        }
    }
}
