package unnamed

import android.content.Intent
import android.view.View
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoShowActivity

/**
 * Tap on a tile of the vault grid (VideoHideAdapter). In select mode the tap toggles the tile
 * through the adapter's SelectionListener; otherwise it opens VideoShowActivity on the tapped item
 * with the whole list ("DataGathering", "datapos"), for a result (request 20) that the fragment
 * reads to reload after a rename, move, unhide or delete.
 */
class VideoItemClickListener(
    val adapter: VideoHideAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.selectMode) {
            adapter.listener.onItemClick(position)
        } else {
            val intent = Intent(adapter.activity, VideoShowActivity::class.java)
            intent.putExtra("DataGathering", adapter.items)
            intent.putExtra("datapos", position)
            adapter.fragment.startActivityForResult(intent, 20)
        }
    }
}
