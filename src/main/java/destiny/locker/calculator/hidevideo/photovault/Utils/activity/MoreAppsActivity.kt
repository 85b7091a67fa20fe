/*
 * Shows other apps in two places: an auto-scrolling pager with a dot indicator, and a vertical
 * list built from the shared InterstitialAdManager.adListeners. On creation it blocks screenshots
 * and paints the system bars black. If the shared list is null or empty, it resets the list and
 * posts a Volley request whose listener receives this activity. Otherwise it calls setupViews at
 * once, and setupViews builds the list only from entries already present.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.toolbox.Volley
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.view.AutoScrollViewPager

import unnamed.AdDisplayListener
import unnamed.DownloadAdapter
import unnamed.InterstitialAdManager
import unnamed.MoreAppsErrorListener
import unnamed.MoreAppsPagerAdapter
import unnamed.MoreAppsRequest
import unnamed.MoreAppsResponseListener
import unnamed.BaseActivity

class MoreAppsActivity : BaseActivity() {
    fun setupViews() {
        val viewPager: AutoScrollViewPager = findViewById<AutoScrollViewPager>(R.id.viewpager)
        viewPager.startAutoScroll()
        viewPager.setInterval(3000)
        viewPager.setCycle(true)
        viewPager.setStopScrollWhenTouch(true)
        // The pager adapter does not depend on the shared list and is set even when that list is
        // empty.
        viewPager.setAdapter(MoreAppsPagerAdapter(supportFragmentManager))

        val indicator: DotsIndicator = findViewById<DotsIndicator>(R.id.dots_indicator)
        indicator.setViewPager(viewPager)

        val recyclerView_downloadable_list: RecyclerView = findViewById(R.id.recycler_view)
        val datalistnew: MutableList<AdDisplayListener> = ArrayList()
        val datalist = InterstitialAdManager.adListeners
        // Entries from index 4 onward fill the RecyclerView. For example, five entries show only
        // the fifth, and four or fewer leave the RecyclerView without an adapter.
        if (datalist != null && datalist.size > 0) {
            // The first four apps are shown in the pager, the rest in the list
            InterstitialAdManager.adListeners?.let {
                for (position in 4 until it.size) {
                    datalistnew.add(it[position])
                }
            }
            val adapter: DownloadAdapter?
            recyclerView_downloadable_list.setLayoutManager(
                LinearLayoutManager(
                    this,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            adapter = DownloadAdapter(this, datalistnew)
            recyclerView_downloadable_list.setAdapter(adapter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_apps)

        // The same screenshot block as the main screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        val window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(getResources().getColor(R.color.black))
        window.setNavigationBarColor(getResources().getColor(R.color.black))
        findViewById<View>(R.id.img_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // A null list is replaced with an empty one so that the size check below cannot fail.
        if (InterstitialAdManager.adListeners == null) {
            InterstitialAdManager.adListeners = java.util.ArrayList()
        }
        // An empty list triggers a new request and skips setupViews here. A list that already has
        // entries, for example from an earlier visit, is shown at once without a new request.
        if (InterstitialAdManager.adListeners!!.size <= 0) {
            InterstitialAdManager.adListeners = java.util.ArrayList()

            // Request method 1 is POST
            val stringRequest: MoreAppsRequest = MoreAppsRequest(
                this, "https://moreapps.example/third_party_service/app_service.php", this, 1,
                "https://moreapps.example/third_party_service/app_service.php",
                MoreAppsResponseListener(this, this), MoreAppsErrorListener.INSTANCE
            )
            Volley.newRequestQueue(this).add(stringRequest)
        } else {
            setupViews()
        }
    }


    override fun onBackPressed() {
        finish()
    }

}
