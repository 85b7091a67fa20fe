package unnamed

import android.content.Intent
import android.view.View

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoShowActivity

/**
 * Tap on a vault item. In selection mode it toggles the item through the listener's onItemClick;
 * otherwise it opens the item in VideoShowActivity with the whole list ("DataGathering") and the
 * position ("datapos"), for result 20 so the list reloads afterwards.
 */
class ItemClickListener2 private constructor(
    val selecting: Boolean,
    val listener: SelectionListener,
    val items: ArrayList<MediaItem2?>,
    val opener: (Intent) -> Unit,
    val context: android.content.Context,
    val position: Int
) : View.OnClickListener {

    /**
     * A copy of the adapter's list is kept, so later changes in the adapter do not change what
     * this tap opens.
     */
    constructor(adapter: MediaAdapter2, position: Int) : this(
        adapter.selected, adapter.listener, ArrayList<MediaItem2?>(adapter.items),
        { adapter.activity.startActivityForResult(it, 20) }, adapter.activity, position
    )

    /**
     * This is the adapter's own list, not a copy. The viewer still gets a copy made in onClick.
     */
    constructor(adapter: VideoHideAdapter, position: Int) : this(
        adapter.selectMode, adapter.listener, adapter.items,
        { adapter.fragment.startActivityForResult(it, 20) }, adapter.activity, position
    )

    override fun onClick(view: View) {
        if (selecting) {
            listener.onItemClick(position)
        } else {
            val intent = Intent(context, VideoShowActivity::class.java)
            // ArrayList is Serializable, which lets the whole list travel in the Intent extra.
            intent.putExtra("DataGathering", ArrayList<MediaItem2?>(items))
            intent.putExtra("datapos", position)
            opener(intent)
        }
    }
}
