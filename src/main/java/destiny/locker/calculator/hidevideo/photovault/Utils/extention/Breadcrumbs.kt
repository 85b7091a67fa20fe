package destiny.locker.calculator.hidevideo.photovault.Utils.extention

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.FileDirItem
import unnamed.internalStoragePath

/**
 * The path bar of the file manager: one crumb per folder from the storage root down to the open
 * folder. Each crumb is tagged with its FileDirItem; a tap reports the crumb's index to listener.
 */
class Breadcrumbs(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {
    var listener: Listener? = null

    /** The path last shown. */
    @JvmField
    var lastPath = ""

    /** The folder of the last crumb. */
    val lastItem: FileDirItem
        get() = getChildAt(childCount - 1).tag as FileDirItem

    init {
        orientation = HORIZONTAL
    }

    fun setBreadcrumb(fullPath: String) {
        lastPath = fullPath
        removeAllViews()
        val storageRoot = internalStoragePath(context)
        // A path outside internal storage is shown from "/" as its base, so every path gets at
        // least one crumb.
        val basePath = if (fullPath.startsWith(storageRoot)) storageRoot else "/"
        addCrumb(FileDirItem(basePath, if (basePath == "/") "/" else "Internal", true, 0, 0, 0))
        // trimEnd turns "/" into "", so each crumb adds exactly one slash: base "/" and "/mnt/a"
        // give crumbs "/mnt" and "/mnt/a".
        var current = basePath.trimEnd('/')
        // trim drops the leading and trailing slashes so split yields no empty names; the root
        // itself leaves only the base crumb.
        val rest = fullPath.removePrefix(current).trim('/')
        if (rest.isNotEmpty()) {
            for (dir in rest.split('/')) {
                current += "/$dir"
                addCrumb(FileDirItem(current, dir, true, 0, 0, 0))
            }
        }
    }

    private fun addCrumb(item: FileDirItem) {
        val crumb = TextView(context)
        // The separator goes before every crumb but the first.
        crumb.text = if (childCount == 0) item.name else " > ${item.name}"
        crumb.tag = item
        crumb.setTextColor(Color.WHITE)
        crumb.setPadding(8, 16, 8, 16)
        crumb.setOnClickListener(this)
        addView(crumb)
    }

    override fun onClick(view: View) {
        // Index 0 is always the base crumb.
        listener?.onBreadcrumbClick(indexOfChild(view))
    }

    interface Listener {
        fun onBreadcrumbClick(id: Int)
    }
}
