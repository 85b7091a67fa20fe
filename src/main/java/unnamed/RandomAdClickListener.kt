package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

/**
 * Click on a house-ad banner: opens the store link of the house ad that the screen picked at
 * random, read from InterstitialAdManager.adDisplayListeners at the index in [index] when clicked.
 * Screens that keep the index in a plain Int pass that; it is wrapped once.
 */
class RandomAdClickListener private constructor(
    private val context: () -> Context?,
    private val index: Ref.IntRef
) : View.OnClickListener {

    /**
     * An IntRef shares the index with the screen, so a later random pick is honoured at click
     * time.
     */
    constructor(activity: Context, index: Ref.IntRef) : this({ activity }, index)

    /**
     * fragment.activity is read on each click; once the fragment is detached it is null and
     * nothing opens.
     */
    constructor(fragment: Fragment, index: Ref.IntRef) : this({ fragment.activity }, index)

    /**
     * The Int constructors fix the index when the listener is made.
     */
    constructor(activity: Context, index: Int) : this({ activity }, Ref.IntRef().also { it.element = index })

    constructor(fragment: Fragment, index: Int) : this({ fragment.activity }, Ref.IntRef().also { it.element = index })

    override fun onClick(view: View?) {
        // The index must lie within adDisplayListeners; this line is outside the try.
        val link = InterstitialAdManager.adDisplayListeners[index.element].link
        try {
            // Any failure to start the activity, such as no app for the link, is ignored.
            context()?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (ignore: Exception) {
        }
    }
}
