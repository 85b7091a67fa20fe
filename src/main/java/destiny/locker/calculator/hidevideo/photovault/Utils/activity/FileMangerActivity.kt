/*
 * Browses device folders in an activity that also shows a native banner ad. Every shown navigation
 * path (view intents in onCreate, breadcrumb taps, the back key) ends in the static openPath with
 * flags 2. openPath normalizes the path, stores it in currentPath and runs ListFilesTask, whose
 * FileListCallback receives the listing. onCreate wires the views and breadcrumb listener, and
 * turns an ACTION_VIEW URI into a file path before the first openPath. onResume finds the ad
 * container and calls loadBannerAd, which reuses a native ad cached in
 * InterstitialAdManager.secondAdItem or loads a new one, falling back to a house image when
 * loading fails.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.RemoteException
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.extention.Breadcrumbs
import java.io.File
import java.util.Random
import java.util.regex.Pattern
import unnamed.BaseActivity
import unnamed.GalleryAdapter as FileAdapter
import unnamed.FileBrowserListener
import unnamed.FileDirItem
import unnamed.ListItem as FileEntry
import unnamed.FileListCallback
import com.bumptech.glide.Glide
import unnamed.InterstitialAdManager
import unnamed.ListFilesTask
import unnamed.PathSelectTask
import unnamed.StartupTask
import unnamed.TaskRunner
import unnamed.ViewUtils
import unnamed.appConfig
import unnamed.canAccess
import unnamed.getRealPathFromURI
import unnamed.initLink
import unnamed.initRandomLinkOpen
import unnamed.internalStoragePath
import unnamed.openFile as showFileDetails

class FileMangerActivity : BaseActivity(), FileBrowserListener, Breadcrumbs.Listener {
    var adsContainer: RelativeLayout? = null
    var toolbar: Toolbar? = null
    @JvmField
    var emptyView: LinearLayout? = null
    @JvmField
    var breadcrumbs: Breadcrumbs? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * Folder being listed, always without a trailing slash except for the root, which is stored as
     * "/". openPath writes it, and onBreadcrumbClick hands it to PathSelectTask as the starting
     * point.
     */
    @JvmField
    var currentPath: String = ""
    @JvmField
    var items = arrayListOf<FileEntry>()
    @JvmField
    var isGetContent = false
    /**
     * Set in onCreate by comparing the launching intent's action with the ringtone picker action;
     * isGetContent is derived the same way from ACTION_GET_CONTENT.
     */
    @JvmField
    var isRingtonePicker = false
    var displayMode: Int = 2

    /**
     * Fills adsContainer with a native ad. A non-null InterstitialAdManager.secondAdItem is reused
     * without a network request, so one loaded ad is shared until it is closed or fails. Otherwise
     * an AdLoader is built whose callbacks fill the container, or a fallback banner,
     * asynchronously. Callers pass a nullable container, so every view operation is null-safe.
     */
    fun loadBannerAd(contex: Activity, adsContainer: RelativeLayout?) {
        adsContainer?.removeAllViews()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        adsContainer?.layoutParams = params
        // The cache is shared through InterstitialAdManager, so an ad loaded on one resume is
        // shown again on the next without loading.
        if (InterstitialAdManager.secondAdItem == null) {
            val adUnitName = InterstitialAdManager.appOpenAdUnitId
            val builder = AdLoader.Builder(
                contex,
                adUnitName
            )
            try {
                builder.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                        // Cache the ad before populating the view so later calls to loadBannerAd
                        // take the reuse branch.
                        InterstitialAdManager.secondAdItem = unifiedNativeAd
                        val inflater = LayoutInflater.from(contex)
                        val view = inflater.inflate(
                            R.layout.google_native_banner,
                            null
                        )
                        val adView = view.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                        populateAdView(
                            InterstitialAdManager.secondAdItem,
                            adView
                        )
                        adsContainer?.removeAllViews()
                        adsContainer?.addView(view)
                    }
                })
            } catch (e: RemoteException) {
            }
            try {
                builder.withAdListener(object : AdListener() {
                    // Closing clears the cache and recurses, so the container immediately requests
                    // a fresh ad instead of staying empty.
                    override fun onAdClosed() {
                        InterstitialAdManager.secondAdItem = null
                        adsContainer?.removeAllViews()
                        loadBannerAd(contex, adsContainer)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        InterstitialAdManager.secondAdItem = null
                        adsContainer?.removeAllViews()
                        val screenWidth = ViewUtils.getDisplayMetrics(
                            this@FileMangerActivity.windowManager.defaultDisplay
                        ).widthPixels
                        // The fallback banner is sized from the screen width: for 1080 px, the
                        // width is (1080 / 1.03).toInt() = 1048 and the height is 1080 / 4 = 270.
                        val calculatedWidth = (screenWidth / 1.03).toInt()
                        val calculatedHeight = screenWidth / 4

                        val params = LinearLayout.LayoutParams(calculatedWidth, calculatedHeight)
                        params.gravity = Gravity.CENTER
                        adsContainer?.layoutParams = params
                        // Three fallbacks: a random entry from adDisplayListeners when the list
                        // has items, a drawable linking one label when the list is empty, and the
                        // same drawable linking another label when the list is null.
                        if (InterstitialAdManager.adDisplayListeners != null) {
                            if (InterstitialAdManager.adDisplayListeners.size > 0) {
                                val random = Random()
                                // The same randomIndex picks both the image and the link opened on
                                // click, so the tap matches what is shown.
                                val randomIndex =
                                    random.nextInt(InterstitialAdManager.adDisplayListeners.size)
                                val imageView = ImageView(this@FileMangerActivity)
                                // Glide is not started for a destroyed activity, but the empty
                                // ImageView is still added below.
                                if (!this@FileMangerActivity.isDestroyed) {
                                    ViewUtils.loadImage(
                                        InterstitialAdManager.adDisplayListeners[randomIndex],
                                        Glide.with(this@FileMangerActivity),
                                        imageView
                                    )
                                }
                                adsContainer?.addView(imageView)
                                adsContainer?.setOnClickListener(View.OnClickListener {
                                    initRandomLinkOpen(randomIndex)
                                })
                            } else {
                                adsContainer?.setBackgroundResource(R.drawable.tiktik_bannr)
                                adsContainer?.setOnClickListener(View.OnClickListener {
                                    initLink("OurApps")
                                })
                            }
                        } else {
                            adsContainer?.setBackgroundResource(R.drawable.tiktik_bannr)
                            adsContainer?.setOnClickListener(View.OnClickListener {
                                initLink("instagram")
                            })
                        }

                    }
                })
            } catch (e: RemoteException) {
            }
            // Each builder step is wrapped separately, so a RemoteException in one step does not
            // stop the others, and a failed build leaves adLoader null, which skips loading.
            var adLoader: AdLoader? = null
            try {
                adLoader = builder.build()
            } catch (e: RemoteException) {
            }
            adLoader?.loadAd(AdRequest.Builder().build())
        } else {
            val inflater = LayoutInflater.from(contex)
            val view = inflater.inflate(R.layout.google_native_banner, null)
            val adView = view.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            populateAdView(InterstitialAdManager.secondAdItem, adView)
            adsContainer?.removeAllViews()
            adsContainer?.addView(view)
        }

    }

    /**
     * Opens the link in any app that handles ACTION_VIEW and ignores failures such as no matching
     * app, then reloads the banner.
     */
    fun openLink(link: String) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(browserIntent)
        } catch (e: Exception) {
        }
        loadBannerAd(this, adsContainer)
    }

    /**
     * Binds a native ad's media, headline, body and call-to-action views through ViewUtils; the
     * helpers return the bound views, so the headline result feeds the body step and that result
     * is the button. With a null nativeAd, the text fields receive null. setNativeAd runs only
     * after every asset view is bound.
     */
    fun populateAdView(nativeAd: UnifiedNativeAd?, adView: UnifiedNativeAdView) {
        val mediaView = ViewUtils.findViewRequired(
            adView, "adView", R.id.ad_media,
            "adView.findViewById(R.id.ad_media)"
        ) as MediaView
        adView.mediaView = mediaView

        if (adView.mediaView != null) {
            mediaView.setMediaContent(nativeAd?.mediaContent)
        }
        ViewUtils.bindAdViews(mediaView, ImageView.ScaleType.CENTER_CROP, adView, R.id.ad_headline, R.id.ad_body)

        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

        val headline = ViewUtils.bindBodyText(
            adView.headlineView as TextView, nativeAd?.headline, adView,
            "null cannot be cast to non-null type android.widget.TextView"
        ) as TextView

        (ViewUtils.setCallToActionText(
            headline, nativeAd?.body, adView,
            "null cannot be cast to non-null type android.widget.Button"
        ) as Button).text = nativeAd?.callToAction

        adView.setNativeAd(nativeAd)
    }

    /**
     * Position 0 opens PathSelectTask from currentPath; its callback refreshes the adapter and
     * opens the chosen path. Any other position opens the folder stored as the FileDirItem tag of
     * that breadcrumb view.
     */
    override fun onBreadcrumbClick(position: Int) {
        if (position == 0) {
            appConfig(this)
            PathSelectTask(this, currentPath, false, true) {
                (recyclerView?.adapter as? FileAdapter)?.refresh()
                openPath(this, it, false, 2)
            }
        } else {
            val item =
                breadcrumbs?.getChildAt(position)?.tag as FileDirItem
            openPath(this, item.path, false, 2)
        }
    }

    /**
     * With one crumb or none, back leaves through InterstitialAdManager.showInterstitialAndFinish.
     * Otherwise it goes up one level: for crumbs root, storage, emulated, it removes emulated and
     * opens storage's path, read through lastItem after the removal.
     */
    override fun onBackPressed() {
        if (breadcrumbs == null) {
            InterstitialAdManager.showInterstitialAndFinish(false, this)
        } else if (breadcrumbs?.childCount!! <= 1) {
            InterstitialAdManager.showInterstitialAndFinish(false, this)
        } else {
            breadcrumbs?.removeView(breadcrumbs?.getChildAt(breadcrumbs?.childCount!! - 1))
            openPath(this, breadcrumbs?.lastItem?.path!!, false, 2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_manager)


        // FLAG_SECURE stops screenshots and hides the window content in the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );

        // Setup intent flags
        isRingtonePicker = intent.action == RingtoneManager.ACTION_RINGTONE_PICKER
        isGetContent = intent.action == Intent.ACTION_GET_CONTENT
        intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

        emptyView = findViewById(R.id.noVideo)
        breadcrumbs = findViewById(R.id.recycler_view_track)
        recyclerView = findViewById(R.id.recycler_view)
        toolbar = findViewById(R.id.toolbar)

        breadcrumbs?.listener = this

        toolbar?.setNavigationOnClickListener { finish() }
        // Starts StartupTask before any folder is opened; TaskRunner.execute does not wait for it
        // here.
        TaskRunner.execute(StartupTask(this))
        if (intent.action == Intent.ACTION_VIEW) {
            val data: Uri? = intent.data
            if (data != null) {
                var path: String? = data.path
                // A file URI already carries a filesystem path, so it is opened directly; all
                // other schemes go through the authority-specific lookups below.
                if (data.scheme == "file") {
                    path = data.path
                    openPath(this, path!!, false, 2)

                } else {
                    val attFile: String?
                    attFile = if (data.authority == "com.android.providers.downloads.documents") {
                        val id = DocumentsContract.getDocumentId(data);
                        val idPattern = Pattern.compile("[0-9]+");
                        val idMatcher = idPattern.matcher(id);
                        // numeric ids point into the public downloads provider
                        if (idMatcher.matches()) {
                            val contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                java.lang.Long.valueOf(id)
                            );
                            val filePath = getRealPathFromURI(
                                this,
                                contentUri,
                                null,
                                null
                            );
                            filePath ?: getRealPathFromURI(this, data, null, null)

                        } else {
                            getRealPathFromURI(this, data, null, null)
                        }

                    } else if (data.authority == "com.android.externalstorage.documents") {
                        // For an id like primary:DCIM/Camera, split gives ["primary",
                        // "DCIM/Camera"], and the result is the external storage root plus
                        // /DCIM/Camera. Any other volume is resolved through the content URI.
                        val documentId = DocumentsContract.getDocumentId(data)
                        val split = documentId.split(":")
                        val type = split[0]

                        if ("primary".equals(type, ignoreCase = true)) //primary folder path in internal
                        {
                            Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                        } else // sdcard path
                        {
                            getRealPathFromURI(this, data, null, null)
                        }
                    } else if (data.authority == "com.android.providers.media.documents") {
                        val documentId = DocumentsContract.getDocumentId(data);
                        // An id like image:42 picks the image collection and queries _id = 42; any
                        // unrecognised type is looked up in the image collection. If that query
                        // finds nothing, the original URI is tried.
                        val split = documentId.split(":").dropLastWhile {
                            it.isEmpty()
                        }.toTypedArray();

                        val contentUri: Uri?
                        when (split[0]) {
                            "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        val selection = "_id=?";
                        val selectionArgs = arrayOf(split[1]);
                        val filePath = getRealPathFromURI(this, contentUri, selection, selectionArgs)
                            ?: getRealPathFromURI(this, data, null, null)
                        filePath

                    } else {
                        getRealPathFromURI(this, data, null, null)
                    }

                    path = attFile
                    // A URI whose path cannot be resolved opens the configured default folder
                    // instead.
                    if (path != null) {

                        openPath(this, path, false, 2);
                    } else {
                        openPath(this, appConfig(this).defaultPath, false, 2);
                    }
                }


                // This runs after whichever branch opened a folder, and it checks the resolved
                // path (a content URI has no file path of its own). A non-folder target gets its details shown on
                // top of the listing.
                if (path != null && !File(path).isDirectory) {
                    showFileDetails(this, path, false)
                }
                // Returning here keeps the default-path open below from running a second time for
                // view intents that carried data.
                return
            }
        }
        // Plain launches, and view intents without data, start in the configured default folder.
        openPath(this, appConfig(this).defaultPath, false, 2)
    }

    override fun onResume() {
        super.onResume()
        // The container is looked up on every resume; adsContainer is null before the first
        // resume, so the banner load happens here rather than in onCreate.
        adsContainer = findViewById(R.id.relative_view_ads)
        loadBannerAd(this, adsContainer)
    }

    companion object {
        const val NO_FLAG = 0

        /**
         * Normalizes the path, records it in currentPath and starts an asynchronous listing. Every
         * call in this file passes flags 2, so forceRefresh always reaches FileListCallback as
         * false from these callers.
         */
        @JvmStatic
        fun openPath(
            activity: FileMangerActivity,
            path: String,
            forceRefresh: Boolean,
            flags: Int = NO_FLAG
        ) {

            var path = path
            var forceRefresh = forceRefresh
            // bit 2 of flags turns the forced refresh off
            if ((flags and 2) != 0) {
                forceRefresh = false
            }
            val file = File(path)
            // Normalization is skipped only when a configured start path exists and equals the
            // trimmed request. Otherwise an existing file is replaced by its parent folder, so
            // /sdcard/a.jpg lists /sdcard. A missing path that canAccess rejects becomes internal
            // storage.
            if (appConfig(activity).startPath.isEmpty() || appConfig(activity).startPath != path.trimEnd('/')) {
                if (file.exists() && !file.isDirectory) {

                    path = file.parent
                } else if (!file.exists()) {
                    if (!canAccess(activity, path))
                        path = internalStoragePath(activity)
                }
            }


            // Trimming turns "/storage/emulated/0/" into "/storage/emulated/0", but it turns "/"
            // into "", which the next check restores to "/".
            activity.currentPath = path.trimEnd('/')
            if (activity.currentPath.isNullOrEmpty()) {
                activity.currentPath = "/"
            }

            appConfig(activity)
            // The listing runs as a task, so currentPath is already updated before
            // FileListCallback receives the folder's contents.
            TaskRunner.execute(
                ListFilesTask(
                    activity,
                    activity.currentPath,
                    callback = FileListCallback(activity, forceRefresh)
                )
            )
        }
    }

}
