package unnamed

import android.view.View

/**
 * Long press on a vault item: starts selection mode with this item selected, through the
 * listener's onItemClick.
 */
class ItemLongClickListener2 private constructor(val listener: SelectionListener, val position: Int) :
    View.OnLongClickListener {

    constructor(adapter: MediaAdapter2, position: Int) : this(adapter.listener, position)

    constructor(adapter: VideoHideAdapter, position: Int) : this(adapter.listener, position)

    override fun onLongClick(view: View): Boolean {
        listener.onItemClick(position)
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
