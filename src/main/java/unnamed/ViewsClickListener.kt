package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import destiny.locker.calculator.hidevideo.photovault.R

/**
 * Grid/list switch of the VIDEO tab: "albumbId" 1 (two-column grid) becomes 0 (list) and back; the
 * choice is saved in the VideoAlbum prefs and the loaded videos are laid out again.
 */
class ViewsClickListener(val fragment: NativeAdOwner) : View.OnClickListener {
    override fun onClick(view: View) {
        // A missing key reads as 0, the list, so the first tap switches to the grid.
        val grid = fragment.prefs!!.getInt("albumbId", 0) == 1
        fragment.viewsImage?.setImageDrawable(
            ContextCompat.getDrawable(fragment.requireActivity(), if (grid) R.drawable.ic_view_big else R.drawable.ic_view_small)
        )
        // Stores the opposite of the mode just read, so each tap flips it.
        fragment.prefsEditor!!.putInt("albumbId", if (grid) 0 else 1)
        fragment.prefsEditor!!.apply()
        // Lays out the already loaded videos again so the new mode shows without reloading them.
        fragment.onVideosLoaded(fragment.allVideos)
    }
}
