/*
 * Shows the stored video history as a list or a two-column grid, and later mixes native ads into
 * it. onResume reads the history JSON from preferences, drops entries whose files are gone, writes
 * the pruned list back, reverses it into displayList and builds the adapter. setupLayoutManager
 * picks the layout from a saved mode that the header icon toggles. loadTimer then polls a shared
 * ad flag every 10 ms. Once the flag is set, it either starts loading ads or inserts the ads
 * already loaded into displayList, and then stops.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.AdRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import destiny.locker.calculator.hidevideo.photovault.R
import java.io.File
import java.util.Collections

class RecentFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private var albumAdapter: MediaGridAdapter? = null
    /**
     * Holds the history entries left after pruning. It goes to the adapter together with
     * displayList, which holds the same beans in reverse order plus any ad objects.
     */
    private var historyList: ArrayList<MediaBean>? = ArrayList()
    /**
     * Layout mode read from "albumbId_r". A value of 1 gives the two-column grid; any other value
     * gives one column.
     */
    var albumId = 0
    /**
     * Both prefs and prefsEditor are created only in setupLayoutManager, and the icon click
     * depends on prefsEditor being non-null.
     */
    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null
    private var adLoader: AdLoader? = null
    /**
     * Typed Any because it mixes MediaBean entries with loaded native ad objects.
     */
    private var displayList: ArrayList<Any> = ArrayList()
    var noVideoLayout: LinearLayout? = null
    private var viewsIcon: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_recent, container, false)
    }

    /**
     * Runs for up to five minutes and ticks every 10 ms. Each tick does nothing until
     * InterstitialAdManager.adPending is true. It then makes one pass and cancels itself, even
     * when the fragment has no activity. onResume starts it whenever there is history to show.
     */
    private var loadTimer = object : CountDownTimer(5 * 60000, 10) {
        override fun onTick(millisUntilFinished: Long) {
            val activity = activity
            if (InterstitialAdManager.adPending) {
                if (activity != null) {
                    if (InterstitialAdManager.adItems == null) {
                        InterstitialAdManager.adItems = ArrayList()
                    }
                    // With no ads held yet, this asks for up to three native ads. Each ad that
                    // arrives is added to the shared list and the adapter is refreshed, but it is
                    // not placed into displayList here; the else branch does that on a later timer
                    // run.
                    if (InterstitialAdManager.adItems!!.size <= 0) {
                        val rawAd = AdLoader.Builder(
                            activity,
                            InterstitialAdManager.appOpenAdUnitId
                        )
                            .forUnifiedNativeAd { unifiedNativeAd ->
                                InterstitialAdManager.adItems?.add(unifiedNativeAd)
                                albumAdapter?.updateData(
                                    displayList,
                                    historyList
                                )
                            }
                            .withAdListener(object : AdListener() {
                                // Failures are ignored, so the shared ad list just stays empty.
                                override fun onAdFailedToLoad(errorCode: Int) {}
                            })
                            .withNativeAdOptions(NativeAdOptions.Builder().build())
                            .build()
                        adLoader = rawAd

                        rawAd?.loadAds(AdRequest.Builder().build(), 3)
                    } else {
                        InterstitialAdManager.adItems?.let {
                            if (it.size > 0) {
                                // Starting the counter at 6 puts the first ad at index 2, then one
                                // at every seventh index; for 10 history items, ads go in at 2 and
                                // 9. The range is fixed at the size before any insert, so inserts
                                // shift later items but do not extend the loop.
                                var positionCount = 6
                                var adsIndex = 0

                                val totalAdsCount = it.size
                                // Cycles through the loaded ads in order; with 3 ads it uses 0, 1,
                                // 2, 0, and so on.
                                var currentAdIndex = -1

                                // Insert the loaded ads into the list at regular intervals, cycling through them
                                for (position in 0 until displayList.size) {
                                    if (positionCount == 8) {
                                        currentAdIndex++

                                        if (currentAdIndex in 0..(totalAdsCount - 1)) {
                                            adsIndex = currentAdIndex
                                        } else {
                                            currentAdIndex = 0
                                            adsIndex = currentAdIndex
                                        }
                                        // Resets the counter to 1, and the increment below makes
                                        // it 2. Seven more positions then pass before the next ad.
                                        positionCount = 1.also { positionCount = it }
                                        displayList?.add(position, it[adsIndex])
                                    }
                                    positionCount++
                                }
                                albumAdapter?.updateData(displayList, historyList)
                            }
                        }
                        albumAdapter?.updateData(displayList, historyList)
                    }
                }
                // Runs after any pass in which the flag was set, so each timer start does at most
                // one load request or one insertion pass.
                cancel()
            }
        }

        override fun onFinish() {

        }
    }


    @SuppressLint("CommitPrefEdits")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById<View>(R.id.view_video) as RecyclerView
        val txtViews = view.findViewById<View>(R.id.txt_views_header) as TextView?
        noVideoLayout = view.findViewById<View>(R.id.lin_noVideo) as LinearLayout?
        val txtNoVideo = view.findViewById<View>(R.id.txt_no_video) as TextView?
        viewsIcon = view.findViewById<View>(R.id.img_views) as ImageView?
        viewsIcon?.let {
            // A tap flips between mode 1 and mode 2, saves it under "albumbId_r" and re-applies
            // the layout. albumId only becomes 1 or 2 inside setupLayoutManager, which also
            // creates prefsEditor, so the !! below holds. Any other mode, the unsaved default 0 too,
            // turns to mode 1; before any history is shown (no prefsEditor) the tap does nothing.
            it.setOnClickListener {
                if (albumId == 1) {
                    viewsIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.ic_view_big
                        )
                    )
                    albumId = 2
                    prefsEditor!!.putInt("albumbId_r", 2)
                    prefsEditor!!.apply()
                    prefsEditor!!.commit()
                    setupLayoutManager()
                } else if (prefsEditor != null) {
                    viewsIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.ic_view_small
                        )
                    )
                    albumId = 1
                    prefsEditor!!.putInt("albumbId_r", 1)
                    prefsEditor!!.apply()
                    prefsEditor!!.commit()
                    setupLayoutManager()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The history is a Gson-serialized ArrayList<MediaBean> stored under "history_found". A
        // missing key returns the fallback string, and finding that fallback text in the result is
        // read as having no history.
        val sharedPreferencesHistory =
            activity!!.getSharedPreferences("Video_History", 0)
        val rf = Gson()
        val json =
            sharedPreferencesHistory.getString("history_found", "urvashi")
        val typeHistory =
            object : TypeToken<ArrayList<MediaBean>>() {}.type
        historyList = ArrayList<MediaBean>()
        if (json.contains("urvashi")) {
            noVideoLayout!!.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            // Gson returns null for JSON such as "null"; that case is handled just below.
            historyList = rf.fromJson<ArrayList<MediaBean>>(json, typeHistory)

            val tempHistoryList = ArrayList<MediaBean>()
            if (historyList == null) {
                this.historyList = ArrayList()
                recyclerView.visibility = View.GONE
                noVideoLayout!!.visibility = View.VISIBLE
            } else {
                // Keeps only entries whose file still exists on disk. The stored JSON is then
                // rewritten with this pruned list, so missing files drop out for good.
                historyList!!.size.let {
                    for (i in 0 until it) {
                        val path = historyList!![i].path
                        if (File(path).exists()) {
                            tempHistoryList.add(historyList!![i])
                        }
                    }

                    val editor = sharedPreferencesHistory.edit()
                    editor.putString("history_found", rf.toJson(tempHistoryList))
                    editor.apply()
                    editor.commit()
                    // The list shown is the pruned one, without the files that are gone.
                    historyList = tempHistoryList
                    displayList = ArrayList()

                    if (historyList!!.size > 0) {
                        noVideoLayout!!.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        displayList.addAll(historyList!!)
                        // Reversed so that the entry stored last is shown first.
                        Collections.reverse(displayList)
                        // This runs before albumAdapter is replaced, so it attaches the previous
                        // adapter, which is null on the first resume. The new adapter is set right
                        // after, and the span lookup reads albumAdapter only at layout time.
                        setupLayoutManager()
                        albumAdapter =
                            MediaGridAdapter(
                                activity as BaseActivity,
                                displayList, historyList!!, this
                            )
                        recyclerView.adapter = albumAdapter

                        loadTimer.start()
                    } else {
                        noVideoLayout!!.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun setupLayoutManager() {
        // Preferences are read again on each call, so whatever mode the icon click saved is the
        // one applied.
        prefs = requireActivity().getSharedPreferences("VideoAlbum", 0)
        prefsEditor = prefs?.edit()
        albumId = prefs!!.getInt("albumbId_r", 0)

        if (albumId == 1) {
            val mLayoutManager: GridLayoutManager =
                GridLayoutManager(activity, 2)
            // In the grid, items whose view type is 1 take one of the two columns, and every other
            // type spans the full width.
            mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = albumAdapter!!.getItemViewType(position)
                    return if (viewType == 1) {
                        1
                    } else
                        2
                }
            }

            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = albumAdapter
        } else {
            val mLayoutManager: GridLayoutManager =
                GridLayoutManager(activity, 1)

            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = albumAdapter
        }
    }
}
