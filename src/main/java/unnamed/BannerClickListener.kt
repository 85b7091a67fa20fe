package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Click on the default banner (tiktik_bannr, native_im) that a screen shows when it has no house
 * ad: opens InterstitialAdManager.bannerAdLink. [kind] tells which branch set it: 0 when the
 * house-ad list is empty, 1 when there is no list; both open the same link.
 */
class BannerClickListener private constructor(
    val kind: Int,
    private val context: () -> Context?
) : View.OnClickListener {

    constructor(kind: Int, activity: Context) : this(kind, { activity })

    /**
     * The fragment's activity is looked up at click time; a detached fragment gives null and
     * nothing opens.
     */
    constructor(kind: Int, fragment: Fragment) : this(kind, { fragment.activity })

    override fun onClick(view: View?) {
        // A bad link or no app to open it is swallowed, and the click then does nothing.
        try {
            context()?.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(InterstitialAdManager.bannerAdLink))
            )
        } catch (ignore: Exception) {
        }
    }
}
