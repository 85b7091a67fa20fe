/*
 * Handles the rename dialog's confirm tap in ImageVideoActivity. After checking that the trimmed
 * name is non-empty and the target does not exist, it hides the keyboard, renames the file,
 * restores the normal headers and paging, and refreshes both pager pages. The InputMethodManager
 * and Dialog arrive through Ref.ObjectRef holders that are read only when the button is clicked.
 */
package unnamed

import kotlin.jvm.internal.Ref

import android.app.Dialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity
import java.io.File

class ImageVideoRenameClickListener(val activity: ImageVideoActivity,
                                    val editText: TextView,
                                    val filePath: String,
                                    val directory: String,
                                    val contextHolder: Ref.ObjectRef<*>,
                                    val dialogHolder: Ref.ObjectRef<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        if (editText.text.toString().trim().isNotEmpty()) {
            // The leading directory in the file name becomes the typed name; the folder and the
            // extension stay. For example, "/x/old.bin" with directory "old" and name "new" gives
            // "/x/new.bin".
            val newPath = File(File(filePath).parentFile, editText.text.toString().trim() + File(filePath).name.substring(directory.length)).path
            // An existing target, including the source itself when the name is unchanged, stops
            // the rename and only shows a toast.
            if (!File(newPath).exists()) {
                editText?.let {
                    (contextHolder.element as InputMethodManager).hideSoftInputFromWindow(
                        it.windowToken, 0
                    )
                }
                val to = File(newPath)
                val from = File(filePath)
                from.renameTo(to)
                // Paging is turned back on here; viewPager and pagerAdapter must be set, or the !!
                // throws.
                activity.viewPager!!.setPagingEnabled(true)
                if (activity.deleteHeaderLayout != null)
                    activity.deleteHeaderLayout!!.visibility = View.GONE
                if (activity.mainHeaderLayout != null)
                    activity.mainHeaderLayout!!.visibility = View.VISIBLE
                if (activity.floatingMenu != null)
                    activity.floatingMenu!!.visibility = View.VISIBLE

                if (activity.deleteViewsLayout != null)
                    activity.deleteViewsLayout!!.visibility = View.GONE

                // fragmentAt returns null for a page not yet created, and that page is skipped.
                // Page 0 must be an AllMediaFragment and page 1 a FolderFragment2, or the casts
                // throw.
                val fragmentOne = activity.pagerAdapter!!.fragmentAt(0)
                if (fragmentOne != null) {
                    val recentFragment = fragmentOne as AllMediaFragment
                    // Select mode is turned off before the page reloads its media.
                    recentFragment.mediaAdapter?.setSelectMode(false)
                    recentFragment.loadMedia()
                }

                val fragmentTwo = activity.pagerAdapter!!.fragmentAt(1)
                if (fragmentTwo != null) {
                    val folderFragment = fragmentTwo as FolderFragment2
                    folderFragment.loadFiles()
                }


                // selectedPaths is replaced with a new empty list instead of being cleared in
                // place.
                activity.selectedPaths = ArrayList()
                (dialogHolder.element as Dialog).dismiss()
            } else {
                Toast.makeText(activity, "Same file name already existed", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(activity, "Please Enter File Name", Toast.LENGTH_SHORT).show()
        }
    }
}
