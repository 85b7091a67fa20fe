/*
 * Routes taps on the playlist screen's navigation views by an integer code fixed at construction.
 * Code 0 runs the host's back handling, codes 1 to 4 open PlayListDetailActivity with a
 * "playlistGet" extra naming the list, and any other code throws.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.content.Intent
import android.view.View

/**
 * The activity argument must be a PlayListActivity, because every branch casts it and a wrong type
 * fails with ClassCastException on the first tap.
 */
class NavClickListener(
    private val action: Int, private val activity: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> (activity as PlayListActivity).onBackPressed()
            1 -> (activity as PlayListActivity).startActivity(
                Intent(activity, PlayListDetailActivity::class.java).putExtra(
                    "playlistGet", "lastAdded"
                )
            )

            2 -> (activity as PlayListActivity).startActivity(
                Intent(activity, PlayListDetailActivity::class.java).putExtra(
                    "playlistGet", "recentplay"
                )
            )

            3 -> (activity as PlayListActivity).startActivity(
                Intent(activity, PlayListDetailActivity::class.java).putExtra(
                    "playlistGet", "toptracker"
                )
            )

            4 -> (activity as PlayListActivity).startActivity(
                Intent(activity, PlayListDetailActivity::class.java).putExtra(
                    "playlistGet", "favorite"
                )
            )

            else -> throw NullPointerException()
        }
    }

}
