/*
 * Stores the clicked item's iconName and position as the adapter's selection, calls
 * updateTitleColor if the fragment is an IconChangeFragment, then redraws every row.
 */
package unnamed

import android.view.View


class IconItemClickListener(val adapter: IconAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        val model = adapter!!.items[position]
        val iconName = model!!.iconName!!

        adapter.selectedName = iconName
        adapter.selectedPosition = position

        val fragment = adapter.fragment
        if (fragment is IconChangeFragment) {
            fragment.updateTitleColor()
        }

        adapter.notifyDataSetChanged()
    }
}
