/*
 * Shows a four-digit PIN screen that either sets a new PIN in two steps (enter, then confirm) or
 * checks an entry against the stored PIN. When opened over a locked app, it also shows an ad.
 * onCreate reads the intent flags and the stored PIN, binds the custom keypad to the password box
 * and attaches PinTextWatcher, which makes every decision once the box holds four characters. The
 * fields password, setupMode and fromLock, and the view references, are state shared between
 * onCreate and the watcher. showNativeAd, bindAdView and openLink form the ad path: a cached
 * native ad in InterstitialAdManager is reused, otherwise one is loaded, and a failed load falls
 * back to an image or drawable banner that opens a link.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.AdRequest
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.view.AppLockNumberKeypad
import destiny.locker.calculator.hidevideo.photovault.Utils.services.LockService
import destiny.locker.calculator.hidevideo.photovault.Utils.view.AppLockPasswordEditText
import unnamed.BaseActivity
import com.bumptech.glide.Glide
import unnamed.InterstitialAdManager
import java.util.Random

class AppLockPinActivity : BaseActivity() {

    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null
    /**
     * Holds the stored PIN, or the first entry while setting one up. An empty value means the next
     * four-digit entry is taken as step one of choosing a new PIN. With resetPassword set, it is
     * never loaded, so the user picks a new PIN even if one is stored.
     */
    private var password = ""
    /**
     * Comes from the setup_applock extra. After a correct entry, it makes the screen open
     * AppLockActivity instead of returning a result.
     */
    private var setupMode = false
    /**
     * Comes from the lock_from extra. When true, the screen covers a locked package: back is
     * ignored, an ad is shown and the header shows that package's icon.
     */
    private var fromLock = false
    private var resetPassword = false
    private var passwordBox: AppLockPasswordEditText? = null
    private var keypad: AppLockNumberKeypad? = null
    private var descText: TextView? = null
    private var toolbar: Toolbar? = null
    /**
     * Selected together with stepTwoIcon when the first entry is accepted, which marks the confirm
     * step.
     */
    var app_lock_line: View? = null
    private var stepTwoIcon: ImageView? = null
    private var headerLayout: LinearLayout? = null
    private var headerLayoutTwo: LinearLayout? = null
    /**
     * Looked up in onCreate only when fromLock is true. Otherwise it stays null, and the safe
     * calls in the ad methods skip it.
     */
    private var adContainer: RelativeLayout? = null
    private var logoImage: ImageView? = null


    /**
     * Fills adContainer with a native ad. It reuses InterstitialAdManager.secondAdItem when set.
     * Otherwise it builds an AdLoader for appOpenAdUnitId whose listeners cache the loaded ad,
     * request a new one after the ad is closed, or show a banner when loading fails.
     */
    private fun showNativeAd(activity: Activity, adContainer: RelativeLayout?) {

        adContainer?.removeAllViews()

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        layoutParams.gravity = Gravity.CENTER

        // The container fills its parent here; the failure listener later replaces these params
        // with a fixed banner size.
        adContainer?.layoutParams = layoutParams

        // Load a new native ad when none is cached, otherwise show the cached one
        if (InterstitialAdManager.secondAdItem == null) {
            val adUnitId = InterstitialAdManager.appOpenAdUnitId
            val loaderDelegate = AdLoader.Builder(activity, adUnitId)

            try {
                loaderDelegate.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                        // The ad is stored in the shared cache before binding, so a later call
                        // takes the else branch and shows it without a new request.
                        InterstitialAdManager.secondAdItem = unifiedNativeAd
                        val layoutInflater = LayoutInflater.from(activity)
                        val viewGroup = layoutInflater.inflate(R.layout.google_native_banner, null)
                        val unifiedNativeAdView = viewGroup.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                        bindAdView(InterstitialAdManager.secondAdItem, unifiedNativeAdView)

                        if (adContainer != null) {
                            adContainer?.removeAllViews()
                            adContainer?.addView(viewGroup)
                        }
                    }
                })
            } catch (e: RemoteException) {

            }

            try {
                loaderDelegate.withAdListener(object : AdListener() {
                    // Closing clears the cache and calls this method again, so a fresh ad is
                    // requested instead of the closed one being shown again.
                    override fun onAdClosed() {
                        InterstitialAdManager.secondAdItem = null
                        adContainer?.removeAllViews()
                        showNativeAd(activity, adContainer)
                    }

                    override fun onAdFailedToLoad(errorCode: LoadAdError?) {
                        InterstitialAdManager.secondAdItem = null
                        adContainer?.removeAllViews()

                        // The banner size comes from the screen width. For example, on a 1080 px
                        // wide screen the banner is 1048 px wide (1080 / 1.03, truncated) and 270
                        // px tall (1080 / 4).
                        val defaultDisplay = windowManager.defaultDisplay
                        val displayMetrics = DisplayMetrics()
                        defaultDisplay.getMetrics(displayMetrics)
                        val windoW = displayMetrics.widthPixels
                        val layoutParams = LinearLayout.LayoutParams(
                            ((windoW / 1.03).toInt()),
                            windoW / 4
                        )
                        layoutParams.gravity = Gravity.CENTER
                        adContainer?.layoutParams = layoutParams

                        // Fall back to an in-house banner
                        if (InterstitialAdManager.adDisplayListeners != null) {
                            if (InterstitialAdManager.adDisplayListeners.size > 0) {
                                val random = Random()
                                // One entry is picked at random, and the click listener captures
                                // the same index, so a tap opens the link of the image that is
                                // shown. With three entries, the index is 0, 1 or 2.
                                var randomNumber = random.nextInt(InterstitialAdManager.adDisplayListeners.size)
                                val imageView = ImageView(this@AppLockPinActivity)
                                // Glide is skipped once the activity is destroyed, because this
                                // callback arrives asynchronously; the empty ImageView is still
                                // added.
                                if (!isDestroyed) {
                                    Glide.with(this@AppLockPinActivity)
                                        .load(
                                            InterstitialAdManager.adDisplayListeners.get(
                                                randomNumber
                                            ).imageUrl
                                        )
                                        .into(imageView)
                                }
                                adContainer?.addView(imageView)

                                adContainer?.setOnClickListener {
                                    openLink(InterstitialAdManager.adDisplayListeners.get(randomNumber).link)
                                }
                            } else {
                                // An empty list shows a fixed drawable that opens the
                                // new_apps_download_link string.
                                adContainer?.setBackgroundResource(R.drawable.tiktik_bannr)

                                adContainer?.setOnClickListener(View.OnClickListener {
                                    val downloadLink = getString(R.string.new_apps_download_link)
                                    openLink(downloadLink)
                                })
                            }
                        } else {
                            // With no list at all, the same drawable is shown, but it opens the
                            // old_apps_download_link string.
                            adContainer?.setBackgroundResource(R.drawable.tiktik_bannr)

                            adContainer?.setOnClickListener {
                                val downloadLink = getString(R.string.old_apps_download_link)
                                openLink(downloadLink)
                            }
                        }

                    }
                })
            } catch (e: RemoteException) {

            }

            var adLoader: AdLoader? = null
            try {
                // build() has its own try, so a RemoteException leaves adLoader null and the safe
                // call below skips loadAd.
                adLoader = loaderDelegate.build()
            } catch (e: RemoteException) {

            }
            adLoader?.loadAd(AdRequest.Builder().build())
        } else {
            // Cached path: the stored ad is bound into a freshly inflated layout with no network
            // request.
            val layoutInflater = LayoutInflater.from(activity)
            val viewGroup = layoutInflater.inflate(R.layout.google_native_banner, null)
            val unifiedNativeAdView = viewGroup.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
            bindAdView(InterstitialAdManager.secondAdItem, unifiedNativeAdView)

            if (adContainer != null) {
                adContainer?.removeAllViews()
                adContainer?.addView(viewGroup)
            }
        }
    }

    /**
     * Starts a VIEW intent for the link and swallows any exception, such as no app being able to
     * handle it. It then calls showNativeAd so the container is refilled after the click.
     */
    fun openLink(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {

        }
        showNativeAd(this, adContainer)
    }


    /**
     * Registers the media, headline, body and call-to-action views of the inflated
     * google_native_banner layout on the UnifiedNativeAdView and writes the ad's texts into them.
     * setNativeAd comes last, after every asset view is registered. With a null ad, the media
     * content and texts are set to null.
     */
    fun bindAdView(
        nativeAd: UnifiedNativeAd?,
        adView: UnifiedNativeAdView
    ) {
        // Set the media view.
        val mediaView: MediaView = adView.findViewById(R.id.ad_media)
        adView.mediaView = mediaView
        if (adView.mediaView != null) {
            mediaView.setMediaContent(nativeAd?.mediaContent)
        }

        // Applied whether or not media content was set above.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)


        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)


        (adView.headlineView as TextView).text = nativeAd?.headline
        (adView.bodyView as TextView).text = nativeAd?.body
        (adView.callToActionView as Button).text = nativeAd?.callToAction

        adView.setNativeAd(nativeAd)
    }

    /**
     * Error feedback for a wrong PIN. It plays app_lock_error_shake on the given view and vibrates
     * for 500 ms. After 500 ms on the calling thread's looper, it resets passwordBox's dots to the
     * normal colour and clears the box.
     */
    fun shakeAndVibrate(descView: View) {
        val shake = AnimationUtils.loadAnimation(descView.context, R.anim.app_lock_error_shake)
        descView.startAnimation(shake)
        // Error vibrate
        val v = descView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (v != null) {
            // VibrationEffect exists from API 26 (O); older devices use the duration-only vibrate
            // with the same 500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(
                    VibrationEffect.createOneShot(
                        500,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                v.vibrate(500)
            }
        }
        val handler = Handler()
        handler.postDelayed({
            val box = passwordBox
            if (box != null) {
                box.dotColor =
                    ContextCompat.getColor(box.context, R.color.app_lock_pattern_normal)
                box.invalidate()
            }
            // Clearing fires PinTextWatcher with empty text. The length is not four, so the
            // watcher only resets the dot colour.
            passwordBox?.setText(null)
        }, 500)
    }

    /**
     * Over a locked app, both back and the toolbar's navigation button, which calls this method,
     * do nothing.
     */
    override fun onBackPressed() {
        if(!fromLock)
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_lock_number)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setupMode = intent.getBooleanExtra("setup_applock", false)
        // The PIN is kept under app_lock_password in this private preferences file. A correct
        // entry writes it back along with pin set to true.
        prefs = getSharedPreferences("uvs_vidpix", MODE_PRIVATE)
        prefsEditor = prefs?.edit()

        fromLock = intent.getBooleanExtra("lock_from", false)
        resetPassword = intent.getBooleanExtra("resetpassword", false)
        passwordBox = findViewById(R.id.app_lock_et_password)
        keypad = findViewById(R.id.app_lock_guide_keypad)
        logoImage = findViewById(R.id.app_logo)
        descText = findViewById(R.id.app_lock_desc)
        toolbar = findViewById(R.id.app_lock_password_toolbar)
        app_lock_line = findViewById(R.id.app_lock_line)
        stepTwoIcon = findViewById(R.id.app_lock_step_two)
        headerLayout = findViewById(R.id.linear_app_header)
        headerLayoutTwo = findViewById(R.id.linear_app_header_2)

        if (!resetPassword)
            // A missing key yields an empty string, which starts the screen at the first setup
            // step.
            password = prefs?.getString("app_lock_password", "").toString()
        // A known PIN asks for input; an empty one asks for the first step of a new PIN.
        descText?.text = getString(if (password.toString().isNotEmpty()) R.string.app_lock_input_password_number_desc
        else R.string.app_lock_password_number_first_step_desc)
        toolbar?.setNavigationOnClickListener { onBackPressed() }

        if (fromLock) {
            // Set to true while this screen covers a locked app; the watcher sets it back to false
            // after a correct PIN.
            InterstitialAdManager.adShowing = true
            adContainer = findViewById(R.id.relative_view_ads)
            showNativeAd(this, adContainer)

            headerLayout?.visibility = View.GONE
            headerLayoutTwo?.visibility = View.VISIBLE

            var packageName = intent.getStringExtra("lock_package_name")
            // The lock_package_name extra is required on this path; its icon is shown in the
            // second header. MATCH_UNINSTALLED_PACKAGES also finds packages that were uninstalled
            // but kept their data.
            val ai = packageManager.getApplicationInfo(packageName!!, PackageManager.MATCH_UNINSTALLED_PACKAGES)
            if (ai != null) {
                val icon = packageManager.getApplicationIcon(ai)
                var applabel = packageManager.getApplicationLabel(ai).toString()

                logoImage?.setImageDrawable(icon)
            }
        } else {
            headerLayout?.visibility = View.VISIBLE
            headerLayoutTwo?.visibility = View.GONE
        }
        // Touching the box hides the soft keyboard and consumes the touch, so digits come from the
        // custom keypad bound on the next line.
        passwordBox?.setOnTouchListener(HideKeyboardOnTouchListener(this))
        keypad?.setInputBox(passwordBox!!)
        passwordBox?.addTextChangedListener(PinTextWatcher(this))
    }

    /**
     * Acts only when the box holds exactly four characters. With no password yet, it stores the
     * entry and switches to the confirm step; otherwise it compares the entry with password. Any
     * other length only restores the normal dot colour. Its constructor argument is this same
     * activity.
     */
    inner class PinTextWatcher(private val appLockNumberFragment: AppLockPinActivity) : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            val currentText = s.toString()
            // Example during setup: entering 1234 sets password to 1234 and clears the box.
            // Entering 1234 again saves it, while 1243 shows the error, turns the dots red and
            // shakes.
            if (currentText.length == 4) {
                if (appLockNumberFragment.password.isEmpty()) {
                    // First entry: remember it and ask for confirmation
                    appLockNumberFragment.password = currentText
                    appLockNumberFragment.app_lock_line?.isSelected = true
                    appLockNumberFragment.stepTwoIcon?.isSelected = true
                    appLockNumberFragment.descText?.text =
                        appLockNumberFragment.getString(R.string.app_lock_password_number_second_step_desc)
                    appLockNumberFragment.descText?.setTextColor(
                        ContextCompat.getColor(appLockNumberFragment, R.color.colorTitle)
                    )
                    appLockNumberFragment.passwordBox?.setText(null)
                } else {
                    var hasError = false
                    // The isNotEmpty check always passes in this branch, so only the comparison
                    // with currentText decides the error.
                    if (appLockNumberFragment.password.isNotEmpty() && appLockNumberFragment.password != currentText) {
                        hasError = true
                        appLockNumberFragment.descText?.text =
                            appLockNumberFragment.getString(R.string.app_lock_password_number_error)
                        appLockNumberFragment.descText?.setTextColor(
                            ContextCompat.getColor(appLockNumberFragment, R.color.colorRed)
                        )
                        val box = appLockNumberFragment.passwordBox
                        if (box != null) {
                            box.dotColor = ContextCompat.getColor(box.context, R.color.app_lock_pattern_error)
                            box.invalidate()
                        }
                        appLockNumberFragment.shakeAndVibrate(appLockNumberFragment.descText!!)
                    }
                    if (!hasError) {
                        // A match saves password, even when it came from storage, and sets the pin
                        // flag.
                        appLockNumberFragment.prefsEditor?.putString("app_lock_password", appLockNumberFragment.password)
                        appLockNumberFragment.prefsEditor?.putBoolean("pin",true)
                        appLockNumberFragment.prefsEditor?.commit()
                        appLockNumberFragment.prefsEditor?.apply()
                        // setupMode is checked first. It opens AppLockActivity and finishes; the
                        // lock case records the unlocked package; any other caller gets RESULT_OK.
                        if (setupMode) {
                            startActivity(Intent(this@AppLockPinActivity, AppLockActivity::class.java))
                            appLockNumberFragment.finish()
                        } else if (fromLock) {
                            InterstitialAdManager.adShowing = false
                            // Reads the package name from this activity's intent and sets it on
                            // LockService before finishAffinity closes this task's activities.
                            LockService.unlockedPackage = intent.getStringExtra("lock_package_name")
                            finishAffinity()
                        } else {
                            setResult(RESULT_OK)
                            appLockNumberFragment.finish()
                        }
                    }
                }
            } else if (appLockNumberFragment.password.isNotEmpty()) {
                val box = appLockNumberFragment.passwordBox
                if (box != null) {
                    box.dotColor =
                        ContextCompat.getColor(box.context, R.color.app_lock_pattern_normal)
                    box.invalidate()
                }
            }
        }
    }

    /**
     * Always consumes the touch. When the input method is active for the view, it also hides the
     * soft keyboard using the view's application window token.
     */
    class HideKeyboardOnTouchListener(private val activity: BaseActivity) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val imm: InputMethodManager =
                activity.applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (!imm.isActive(v)) {
                return true
            }
            imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
            return true
        }
    }

    companion object {
        private val DEFAULT_INDEX = 0
    }
}
