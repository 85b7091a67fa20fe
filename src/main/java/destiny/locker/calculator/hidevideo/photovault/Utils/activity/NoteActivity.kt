/*
 * Shows the notes stored in the CalculatorNote table as a vertical list or a two-column staggered
 * grid, opens a tapped note in an editor, toggles notes in and out of a delete selection, and
 * fills an ad slot. onCreate binds the views, calls loadNotes, which picks the layout from the
 * saved "not_layout" value and then calls setupAdapter, and hands the activity to the toolbar
 * listeners and text watcher. The adapter callbacks write into isEditing, selectedIndex and
 * selectedIds. handleBackAction unwinds the editor first, then selection mode, and only then
 * leaves. loadNativeAd shares its cached native ad through InterstitialAdManager.secondAdItem.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.AdLoader

import destiny.locker.calculator.hidevideo.photovault.R

import java.util.Collections
import java.util.Random

import unnamed.BaseActivity
import com.bumptech.glide.Glide
import unnamed.InterstitialAdManager
import kotlin.jvm.internal.Ref.IntRef
import unnamed.NoteAdapter
import unnamed.ViewUtils
import unnamed.DatabaseHelper
import unnamed.NoteItem
import unnamed.RandomAdClickListener
import unnamed.BannerClickListener
import unnamed.NoteActivityClickListener as ToolbarClickListener
import unnamed.NoteTextWatcher

class NoteActivity : BaseActivity() {
    @JvmField
    var adContainer: RelativeLayout? = null
    @JvmField
    var backIcon: ImageView? = null
    @JvmField
    var closeIcon: ImageView? = null
    @JvmField
    var createNoteIcon: ImageView? = null
    @JvmField
    var dbHelper: DatabaseHelper? = null
    @JvmField
    var deleteBar: LinearLayout? = null
    @JvmField
    var deleteHeader: LinearLayout? = null
    @JvmField
    var deleteLayout: LinearLayout? = null
    @JvmField
    var doneText: TextView? = null
    @JvmField
    var emptyLayout: LinearLayout? = null
    @JvmField
    var inputMethodManager: InputMethodManager? = null
    /**
     * Set to true by onItemChanged when a note is opened in the editor; no code in this class sets
     * it back to false.
     */
    @JvmField
    var isEditing = false
    /**
     * 0 means the vertical list and 1 the grid; loadNotes sets it before calling setupAdapter,
     * which passes it to NoteAdapter, so it must be set before the adapter is built.
     */
    @JvmField
    var layoutStyle = 0
    @JvmField
    var layoutToggleIcon: ImageView? = null
    @JvmField
    var noteInput: EditText? = null
    /**
     * setupAdapter hands this same list to NoteAdapter, and the adapter callbacks index it by
     * position, so positions here match rows on screen only while both use this list.
     */
    @JvmField
    var notes: ArrayList<NoteItem?>? = ArrayList<NoteItem?>()
    @JvmField
    var notesAdapter: NoteAdapter? = null
    @JvmField
    var notesRecycler: RecyclerView? = null
    @JvmField
    var mainHeader: LinearLayout? = null
    @JvmField
    var mainViews: RelativeLayout? = null
    @JvmField
    var preferences: SharedPreferences? = null
    @JvmField
    var preferencesEditor: SharedPreferences.Editor? = null
    @JvmField
    var selectDeleteIcon: ImageView? = null
    @JvmField
    var selectedCountText: TextView? = null
    /**
     * Starts at 1 and is overwritten with the index argument of onItemChanged each time a note is
     * opened.
     */
    @JvmField
    var selectedIndex = 1
    /**
     * Ids of the notes marked in selection mode, as strings; handleBackAction replaces it with a
     * new empty list when selection mode ends.
     */
    @JvmField
    var selectedIds = ArrayList<String>()

    /**
     * Reads every row into a NoteItem with its details, time and id, then shows either the notes
     * or the empty view. If the query or a column lookup throws, the rows read before the failure
     * are kept rather than losing the whole list.
     */
    fun loadNotes() {
        var cursor: Cursor?
        this.dbHelper = DatabaseHelper(this)
        this.notes = if (this.dbHelper != null) {
            val notesList = ArrayList<NoteItem?>()
            try {
                // On an empty table moveToFirst fails and isAfterLast is already true, so the loop
                // never runs and an empty list results.
                cursor = this.dbHelper!!.readableDatabase.rawQuery("select * from CalculatorNote", null)
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val note = NoteItem()
                    note.details = cursor.getString(cursor.getColumnIndex("note_details"))
                    note.time = cursor.getString(cursor.getColumnIndex("note_time"))
                    note.id = cursor.getInt(cursor.getColumnIndex("id"))
                    notesList.add(note)
                    cursor.moveToNext()
                }
                notesList
            } catch (e: Exception) {
                notesList
            }
        } else {
            null
        }
        val arrayList = this.notes
        // Falls back to an empty list so notes is never null past this point; the later notes!!
        // calls depend on that.
        this.notes = arrayList ?: ArrayList<NoteItem?>()
        if (this.notes!!.isNotEmpty()) {
            this.layoutToggleIcon?.visibility = View.VISIBLE
            this.emptyLayout?.visibility = View.GONE
            this.notesRecycler?.visibility = View.VISIBLE
            // getInt returns defaultIndex (0) when no layout was saved, so a first run shows the
            // list; any other stored value, or a null preferences object, makes the comparison
            // false and chooses the grid.
            if (this.preferences?.getInt("not_layout", defaultIndex) == 0) {
                this.layoutStyle = defaultIndex
                this.layoutToggleIcon?.setImageResource(R.drawable.ic_grid_show)
                // Orientation 1 is vertical and false keeps the order unreversed; the grid below
                // is 2 spans, also vertical.
                this.notesRecycler?.layoutManager = LinearLayoutManager(this, 1, false)
            } else {
                this.layoutStyle = 1
                this.layoutToggleIcon?.setImageResource(R.drawable.ic_list_show)
                this.notesRecycler?.layoutManager = StaggeredGridLayoutManager(2, 1)
            }
            // Reversed before the adapter is built so the row read last is shown first; rows read
            // as A, B, C appear as C, B, A.
            Collections.reverse(this.notes!!)
            setupAdapter()
            return
        }
        // With no notes the toggle icon is hidden and no adapter is built.
        this.layoutToggleIcon?.visibility = View.GONE
        this.emptyLayout?.visibility = View.VISIBLE
        this.notesRecycler?.visibility = View.GONE
    }

    /**
     * The keyboard is hidden in every case. Then three states are checked in order: an open editor
     * is closed, otherwise outside selection mode the screen leaves through InterstitialAdManager,
     * otherwise selection mode is ended.
     */
    fun handleBackAction() {
        val editText = this.noteInput
        if (editText != null) {
            this.inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
        }
        if (this.noteInput?.visibility == View.VISIBLE) {
            this.mainViews?.visibility = View.VISIBLE
            this.noteInput?.visibility = View.GONE
            this.doneText?.visibility = View.GONE
            // The toggle icon comes back only when notes exist, matching loadNotes, which hides it
            // for an empty list.
            if (this.notes?.isNotEmpty() == true) {
                this.layoutToggleIcon?.visibility = View.VISIBLE
            }
            // Clearing the text means the next note opened starts from its own details only.
            this.noteInput?.setText("")
            return
        }
        if (deleteBar?.visibility != View.VISIBLE) {
            InterstitialAdManager.showInterstitialAndFinish(false, this)
            return
        }
        createNoteIcon?.visibility = View.VISIBLE
        deleteBar?.visibility = View.GONE
        deleteHeader?.visibility = View.GONE
        mainHeader?.visibility = View.VISIBLE
        selectDeleteIcon?.setImageResource(R.drawable.ic_circle_unselected_track)
        // Selection is dropped, so the count text set next reads "0 Selected".
        selectedIds = ArrayList<String>()
        selectedCountText?.text = StringBuilder().append(selectedIds.size).append(" Selected").toString()
        val adapter = notesAdapter
        if (adapter == null) {
            return
        }
        adapter?.let {
            // Turning off the adapter's selectMode and rebinding all rows redraws the list in its
            // normal state.
            it.selectMode = false
            it.notifyDataSetChanged()
        }
    }

    /**
     * Any exception from startActivity, such as no app handling the VIEW intent, is swallowed, and
     * the ad slot is reloaded whether or not the link opened.
     */
    fun openLink(url: String) {
        try {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        } catch (ignored: Exception) {
        }
        loadNativeAd(this, this.adContainer)
    }

    companion object {
        /**
         * Serves as the default for the saved layout, the list layout value, and the first
         * argument of some listeners.
         */
        const val defaultIndex = 0
    }

    /**
     * The container is looked up and the ad reloaded each time the activity returns to the
     * foreground, so the slot is refreshed after leaving and coming back.
     */
    override fun onResume() {
        super.onResume()
        this.adContainer = findViewById<RelativeLayout>(R.id.relative_view_ads)
        loadNativeAd(this, this.adContainer)
    }

    /**
     * With a cached native ad the method inflates it at once (the branch at the end); otherwise it
     * builds an AdLoader whose loaded listener caches and shows the ad and whose ad listener shows
     * a fallback banner on failure.
     */
    fun loadNativeAd(context: Activity, frameLayout: RelativeLayout?) {
        frameLayout?.removeAllViews()
        // -1 is MATCH_PARENT for width and height, so the container fills its parent while a
        // native ad shows; the failure path below resizes it.
        val layoutParams = LinearLayout.LayoutParams(-1, -1)
        layoutParams.gravity = Gravity.CENTER
        frameLayout?.layoutParams = layoutParams
        val secondAdItem = InterstitialAdManager.secondAdItem
        if (secondAdItem == null) {
            val appOpenAdUnitId = InterstitialAdManager.appOpenAdUnitId
            val loaderDelegate = AdLoader.Builder(
                context,
                appOpenAdUnitId
            )
            try {
                loaderDelegate.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                        // Cached before inflating, so later calls take the cached branch at the
                        // end of this method without a new request.
                        InterstitialAdManager.secondAdItem = unifiedNativeAd
                        val googleNativeAd =
                            LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
                        val unifiedNativeAdView =
                            googleNativeAd.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
                        populateAdView(
                            InterstitialAdManager.secondAdItem,
                            unifiedNativeAdView
                        )
                        // Cleared again just before adding, so the container ends up holding only
                        // this ad view.
                        frameLayout?.removeAllViews()
                        frameLayout?.addView(googleNativeAd)
                    }
                })
            } catch (ignored: RemoteException) {
            }
            try {
                loaderDelegate.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // Clearing the cache on failure makes the next call request a fresh ad.
                        InterstitialAdManager.secondAdItem = null
                        frameLayout?.removeAllViews()
                        val activity = this@NoteActivity
                        val displayMetrics = ViewUtils.getDisplayMetrics(
                            activity.windowManager.defaultDisplay
                        )
                        val widthPixels = displayMetrics.widthPixels
                        val layoutParams =
                            LinearLayout.LayoutParams((widthPixels / 1.03).toInt(), widthPixels / 4)
                        layoutParams.gravity = Gravity.CENTER
                        frameLayout?.layoutParams = layoutParams
                        val adList = InterstitialAdManager.adDisplayListeners
                        // Three fallbacks: a null list gives the fixed banner drawable with
                        // BannerClickListener(1), a non-empty list gives a randomly chosen image,
                        // and an empty list gives the same drawable with BannerClickListener(0).
                        if (adList == null) {
                            frameLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                            frameLayout?.setOnClickListener(
                                BannerClickListener(
                                    1,
                                    activity
                                )
                            )
                            return
                        } else if (adList.isNotEmpty()) {
                            val random = Random()
                            // Picks one of the stored ads at random for the banner
                            val intHolder = IntRef()
                            // nextInt(size) yields 0 to size - 1, so the index is always valid;
                            // the holder itself is passed to RandomAdClickListener along with the
                            // activity.
                            intHolder.element = random.nextInt(adList.size)
                            val imageView = ImageView(activity)
                            // Glide.with throws on a destroyed activity, so the load is skipped
                            // then, though the empty ImageView is still added.
                            if (!activity.isDestroyed) {
                                val imageRequests = Glide.with(activity)
                                ViewUtils.loadImage(adList[intHolder.element], imageRequests, imageView)
                            }
                            frameLayout?.addView(imageView)
                            frameLayout?.setOnClickListener(
                                RandomAdClickListener(
                                    activity,
                                    intHolder
                                )
                            )
                            return
                        } else {
                            frameLayout?.setBackgroundResource(R.drawable.tiktik_bannr)
                            frameLayout?.setOnClickListener(
                                BannerClickListener(
                                    defaultIndex,
                                    activity
                                )
                            )
                            return
                        }
                    }

                    override fun onAdClosed() {
                        // After the ad is closed the cache is cleared and a new request starts for
                        // the same container.
                        InterstitialAdManager.secondAdItem = null
                        frameLayout?.removeAllViews()
                        loadNativeAd(context, frameLayout)
                    }
                })
            } catch (ignored: RemoteException) {
            }
            val adLoader = try {
                // If building the loader throws, adLoader is null and no request is made.
                loaderDelegate.build()
            } catch (ignored: RemoteException) {
                null
            }
            // Requested only after both listeners are attached to the builder.
            adLoader?.loadAd(AdRequest.Builder().build())
            return
        }
        // Cached path: the stored ad is shown without any network request.
        val adView = LayoutInflater.from(context).inflate(R.layout.google_native_banner, null)
        val unifiedNativeAdView = adView.findViewById<View>(R.id.ad_view) as UnifiedNativeAdView
        populateAdView(InterstitialAdManager.secondAdItem, unifiedNativeAdView)
        frameLayout?.removeAllViews()
        frameLayout?.addView(adView)
    }

    /**
     * Builds a new NoteAdapter from the current layoutStyle and notes list and attaches it; a tap
     * opens the editor and the removal callback toggles a note's selection.
     */
    fun setupAdapter() {
        this.notesAdapter =
            NoteAdapter(this.layoutStyle, this, this.notes!!, object : NoteAdapter.NoteItemListener {
                override fun onItemChanged(position: Int, index: Int) {
                    this@NoteActivity.isEditing = true
                    this@NoteActivity.selectedIndex = index
                    this@NoteActivity.mainViews?.visibility = View.GONE
                    this@NoteActivity.noteInput?.visibility = View.VISIBLE
                    this@NoteActivity.layoutToggleIcon?.visibility = View.GONE
                    // Appending to a StringBuilder turns null details into the text "null".
                    this@NoteActivity.noteInput?.setText(
                        StringBuilder().append("").append(
                            notes!![position]!!.details
                        ).toString()
                    )
                    if (this@NoteActivity.noteInput != null) {
                        // The keyboard opens together with the editor.
                        this@NoteActivity.inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                        this@NoteActivity.noteInput?.requestFocus()
                    }
                }

                override fun onItemRemoved(position: Int) {
                    // Entering selection mode swaps the create icon and main header for the delete
                    // bar and delete header.
                    this@NoteActivity.createNoteIcon?.visibility = View.GONE
                    this@NoteActivity.deleteBar?.visibility = View.VISIBLE
                    this@NoteActivity.deleteHeader?.visibility = View.VISIBLE
                    this@NoteActivity.mainHeader?.visibility = View.GONE
                    // Selected note ids are kept as strings, and a second tap on the same
                    // note removes it, so each note is listed at most once.
                    if (this@NoteActivity.selectedIds.contains(notes!![position]!!.id.toString())) {
                        this@NoteActivity.selectedIds.remove(notes!![position]!!.id.toString())
                    } else {
                        this@NoteActivity.selectedIds.add(notes!![position]!!.id.toString())
                    }
                    this@NoteActivity.selectedCountText?.text =
                        StringBuilder().append("").append(this@NoteActivity.selectedIds.size)
                            .append(" Selected").toString()
                    // The checked icon shows only when every note is selected: with 3 notes and 3
                    // ids it is checked, and deselecting one leaves 2, showing the unselected
                    // icon.
                    if (notes!!.size == this@NoteActivity.selectedIds.size) {
                        this@NoteActivity.selectDeleteIcon?.setImageResource(R.drawable.ic_checked)
                    } else {
                        this@NoteActivity.selectDeleteIcon?.setImageResource(R.drawable.ic_circle_unselected_track)
                    }
                    // Rebinding every row lets each note show its current selected state.
                    if (this@NoteActivity.notesAdapter != null) {
                        this@NoteActivity.notesAdapter!!.notifyDataSetChanged()
                    }
                }
            })
        this.notesRecycler?.adapter = this.notesAdapter
    }

    /**
     * Registers the media, headline, body and call-to-action views, fills their text from adItem,
     * and calls setNativeAd last so the ad is bound to views that are already registered.
     */
    fun populateAdView(
        adItem: UnifiedNativeAd?,
        unifiedNativeAdView: UnifiedNativeAdView
    ) {
        val mediaView = unifiedNativeAdView.findViewById<View>(R.id.ad_media) as MediaView
        unifiedNativeAdView.setMediaView(mediaView)
        // getMediaView returns the view just set, so the media content is assigned whenever the
        // layout has an ad_media view.
        if (unifiedNativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(adItem?.mediaContent)
        }
        ViewUtils.bindAdViews(
            mediaView,
            ImageView.ScaleType.CENTER_CROP,
            unifiedNativeAdView,
            R.id.ad_headline,
            R.id.ad_body
        )
        unifiedNativeAdView.setCallToActionView(
            unifiedNativeAdView.findViewById<View>(
                R.id.ad_call_to_action
            )
        )
        val headlineView = unifiedNativeAdView.getHeadlineView()
        (headlineView as TextView).text = adItem?.headline
        val bodyView = unifiedNativeAdView.getBodyView()
        (bodyView as TextView).text = adItem?.body
        val callToActionView = unifiedNativeAdView.getCallToActionView()
        (callToActionView as Button).text = adItem?.callToAction
        unifiedNativeAdView.setNativeAd(adItem)
    }

    /**
     * System back takes the same unwinding path, so it closes the editor or selection mode before
     * leaving the screen.
     */
    override fun onBackPressed() {
        handleBackAction()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_note)
        // FLAG_SECURE blocks screenshots and hides the content in the recent-apps preview.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Mode 0 is MODE_PRIVATE, so only this app can read the stored layout value.
        this.preferences = getSharedPreferences("uvs_vidpix", 0)
        this.preferencesEditor = this.preferences?.edit()
        this.inputMethodManager =
            getSystemService("input_method") as InputMethodManager
        this.notesRecycler = findViewById<RecyclerView>(R.id.recycler_nots)
        this.backIcon = findViewById<ImageView>(R.id.img_back)
        this.layoutToggleIcon = findViewById<ImageView>(R.id.img_ui)
        this.noteInput = findViewById<EditText>(R.id.create_note)
        this.createNoteIcon = findViewById<ImageView>(R.id.img_create_note)
        this.doneText = findViewById<TextView>(R.id.txt_done)
        this.deleteBar = findViewById<LinearLayout>(R.id.relative_delete)
        this.mainViews = findViewById<RelativeLayout>(R.id.relative_main_views)
        this.mainHeader = findViewById<LinearLayout>(R.id.linear_header_main)
        this.deleteHeader = findViewById<LinearLayout>(R.id.linear_delete_header)
        this.selectDeleteIcon = findViewById<ImageView>(R.id.img_delet_option)
        this.deleteLayout = findViewById<LinearLayout>(R.id.linear_delete)
        this.closeIcon = findViewById<ImageView>(R.id.img_close)
        this.selectedCountText = findViewById<TextView>(R.id.txt_select_delete)
        this.emptyLayout = findViewById<LinearLayout>(R.id.linear_no_data_found)
        // Runs after every view lookup so the visibility changes and recycler setup in loadNotes
        // reach real views rather than being skipped by the null-safe calls.
        loadNotes()
        this.noteInput?.addTextChangedListener(
            NoteTextWatcher(this)
        )
        // Each toolbar view gets the same listener class with a distinct number from 0 to 6 and
        // the activity, the number telling the views apart.
        deleteLayout?.setOnClickListener(
            ToolbarClickListener(defaultIndex, this)
        )
        selectDeleteIcon?.setOnClickListener(
            ToolbarClickListener(1, this)
        )
        closeIcon?.setOnClickListener(
            ToolbarClickListener(2, this)
        )
        backIcon?.setOnClickListener(
            ToolbarClickListener(3, this)
        )
        doneText?.setOnClickListener(
            ToolbarClickListener(4, this)
        )
        createNoteIcon?.setOnClickListener(
            ToolbarClickListener(5, this)
        )
        layoutToggleIcon?.setOnClickListener(
            ToolbarClickListener(6, this)
        )
    }
}
