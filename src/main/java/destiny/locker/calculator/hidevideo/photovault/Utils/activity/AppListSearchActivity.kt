/*
 * Lists the apps described by ResolveInfo entries passed in by the caller and lets the user narrow
 * them by label, inside a screenshot-blocked window. onCreate turns each entry, except this app's
 * own, into an AppItem held in allApps. It then loads the stored lock_list from preferences and
 * hands both to AppListAdapter. filterApps is the shared search step: it switches the adapter
 * between allApps and a freshly built filteredApps, and toggles the list against the empty-state
 * layout. Text changes go to a SearchTextWatcher, and the toolbar navigation and clear button go
 * to ClickHandler instances; each of these receives this activity.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import destiny.locker.calculator.hidevideo.photovault.R
import unnamed.AppItem
import unnamed.AppListAdapter
import unnamed.BaseActivity
import unnamed.ClickHandler
import unnamed.DelayedRunnable
import com.google.gson.Gson
import unnamed.SearchTextWatcher
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockActivity.StringListTypeToken
import java.util.Locale

class AppListSearchActivity : BaseActivity() {
    var adapter: AppListAdapter? = null
    var resolveInfos = ArrayList<ResolveInfo>()
    /**
     * This is typed as Any, but onCreate adds only AppItem objects to it, and filterApps depends
     * on that when it casts allApps to ArrayList<AppItem>.
     */
    var allApps = ArrayList<Any>()
    var filteredApps = ArrayList<Any>()
    var recyclerView: RecyclerView? = null
    var searchLayout: LinearLayout? = null
    var searchEditText: AppCompatEditText? = null
    var clearButton: AppCompatImageView? = null
    var toolbar: Toolbar? = null
    var inputMethodManager: InputMethodManager? = null
    var preferences: SharedPreferences? = null
    /**
     * Hides the soft keyboard through the search field's window token before the default back
     * handling runs; if there is no search field, nothing is hidden.
     */
    override fun onBackPressed() {
        searchEditText?.let {
            inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
        }

        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun filterApps(activity: AppListSearchActivity, query: String) {
            if (query.isNotEmpty()) {
                // A new list is built on every call, so results from an earlier query never carry
                // over, and the adapter receives this new list.
                activity.filteredApps = ArrayList()
                for (app in activity.allApps as ArrayList<AppItem>) {
                    // The test is a case-insensitive substring match that lowercases both sides
                    // with the default locale: the query "cal" keeps a label "Calculator" and
                    // drops "Camera".
                    if (app.label.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                        activity.filteredApps.add(app)
                    }
                }

                // searchLayout serves as the empty state: it is shown only when nothing matches,
                // and the list is hidden in its place.
                if (activity.filteredApps.isNotEmpty()) {
                    activity.recyclerView?.visibility = View.VISIBLE
                    activity.searchLayout?.visibility = View.GONE
                } else {
                    activity.recyclerView?.visibility = View.GONE
                    activity.searchLayout?.visibility = View.VISIBLE
                }

                // Update adapter with filtered apps
                activity.adapter?.let {
                    it.query = query
                    it.items = activity.filteredApps
                    it.notifyDataSetChanged()
                }
            } else {
                // An empty query restores the full list and applies the same visibility rule to
                // allApps.
                if (activity.allApps.size > 0) {
                    activity.recyclerView?.visibility = View.VISIBLE
                    activity.searchLayout?.visibility = View.GONE
                } else {
                    activity.recyclerView?.visibility = View.GONE
                    activity.searchLayout?.visibility = View.VISIBLE

                }

                activity.adapter?.let {
                    it.query = query
                    it.items = activity.allApps
                    it.notifyDataSetChanged()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_lock_search)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The caller must pass a serializable ResolveInfo list under "listSearch", or this cast
        // throws.
        resolveInfos =
            intent.getSerializableExtra("listSearch") as java.util.ArrayList<ResolveInfo>
        // Find the Toolbar view
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recycler_view)
        searchLayout = findViewById(R.id.linear_search)
        clearButton = findViewById(R.id.clear)
        searchEditText = findViewById(R.id.edit_search_app)
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager


        // The same ClickHandler class serves both clicks, with code 0 for the toolbar navigation
        // and code 1 for the clear button.
        toolbar?.setNavigationOnClickListener(ClickHandler(0,this))

        if (resolveInfos == null) {
            searchLayout?.visibility = View.VISIBLE
        } else {
            searchLayout?.visibility = View.GONE
            for (i in 0 until resolveInfos.size) {
                val ptPkg = resolveInfos[i]
                packageName
                // Entries for this app's own package are skipped, so the app never lists itself.
                // For each other entry, the icon and label are loaded through the package manager,
                // and every item gets the same fixed description.
                if (ptPkg.activityInfo.packageName !=
                    packageName
                ) {
                    val item = AppItem()
                    item.icon = ptPkg.activityInfo.loadIcon(
                        packageManager
                    )
                    item.label = ptPkg.activityInfo.loadLabel(
                        packageManager
                    ).toString()
                    item.packageName = ptPkg.activityInfo.packageName
                    item.description = "System application"
                    allApps.add(item)
                }
            }
            // Mode 0 is MODE_PRIVATE. lock_list is parsed as a JSON array of strings. The default
            // empty string makes Gson return null, and the check below replaces that null with an
            // empty list, so the adapter always receives a non-null list.
            preferences = getSharedPreferences("uvs_vidpix", 0)
            var strings = Gson().fromJson<java.util.ArrayList<String?>?>(
                preferences?.getString(
                    "lock_list",
                    ""
                ), StringListTypeToken().type
            )
            if (strings == null) {
                strings = java.util.ArrayList<String?>()
            }
            recyclerView?.layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
            )
            adapter = AppListAdapter(this, allApps, strings)
            recyclerView?.adapter = adapter

            clearButton?.setOnClickListener(ClickHandler(1,this))

            // Handle search text changes

            searchEditText?.addTextChangedListener(SearchTextWatcher(this))


            val handler = Handler()
            // Posting with a 1 ms delay queues DelayedRunnable on the main thread, so it runs
            // after onCreate has returned rather than during it.
            handler.postDelayed(DelayedRunnable(this), 1)

        }

    }


}
