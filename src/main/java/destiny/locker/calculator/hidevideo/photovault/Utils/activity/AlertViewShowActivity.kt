/*
 * Shows a screenshot-blocked, swipeable pager of VaultItem records passed in through the launching
 * intent, with a password label and a time label that follow the current page. onCreate reads the
 * list and the start index, attaches the pager adapter and fills both labels for the start item.
 * It then registers a page listener that refills the same two labels whenever another page is
 * selected. The back image gets a BackClickListener bound to this activity.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import destiny.locker.calculator.hidevideo.photovault.R
import unnamed.ImagePagerAdapter as AlertPagerAdapter
import unnamed.BackClickListener
import unnamed.BaseActivity
import unnamed.VaultItem
import unnamed.ViewUtils
import java.text.DateFormat

class AlertViewShowActivity : BaseActivity() {
    var viewPager: ViewPager? = null
    var adapter: AlertPagerAdapter? = null
    var items: ArrayList<VaultItem> = ArrayList()
    var position: Int = 0
    var backImage: ImageView? = null
    var passwordView: TextView? = null
    var timeView: TextView? = null

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps view, which matters here because the labels show stored passwords.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // The caller must put a serializable ArrayList under "DataGathering", or this non-null
        // cast throws. position falls back to 0 when "datapos" is absent, and it must be a valid
        // index into items, or items[position] below throws.
        items = intent.getSerializableExtra("DataGathering") as ArrayList<VaultItem>
        position = intent.getIntExtra("datapos", DEFAULT_INDEX)
        viewPager = findViewById(R.id.view_pager)
        backImage = findViewById(R.id.img_back)
        timeView = findViewById(R.id.txt_time)
        passwordView = findViewById(R.id.txt_password)
        adapter = AlertPagerAdapter(this, items)
        viewPager?.adapter = adapter
        viewPager?.currentItem = position
        passwordView?.let {
            val builder = ViewUtils.newBuilderWith("Password : ")
            ViewUtils.appendAndSetText(builder, items[position].password, it)
        }
        val time = items[position]
        val itemTime = time.time.toLong()
        // DateFormat.getInstance gives the default locale's short date-and-time style, and
        // format(Object) treats the Long as epoch milliseconds.
        val dateFormatter: DateFormat = DateFormat.getInstance()
        val setTime = dateFormatter.format(itemTime)
        timeView?.let {
            ViewUtils.setConcatText("", setTime, it)
        }


        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The page index arrives in this callback's own position parameter, which shadows the
            // field, so the field keeps the launch index. Both labels are rebuilt here from the
            // item at the selected index, in the same way onCreate fills them.
            override fun onPageSelected(position: Int) {
                passwordView?.let {
                    it.text = ViewUtils.newBuilderWith("Password : ").apply {
                        append(items[position].password)
                    }
                }
                val time = items[position]
                val itemTime = time.time.toLong()
                val dateFormatter: DateFormat = DateFormat.getInstance()
                val setTime = dateFormatter.format(itemTime)
                timeView?.let {
                    ViewUtils.setConcatText("", setTime, it)
                }

            }
        })
        backImage?.setOnClickListener(BackClickListener(this))


    }


}
