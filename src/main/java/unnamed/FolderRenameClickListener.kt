/*
 * Handles the confirm tap of a rename dialog in FolderActivity: it checks the typed name, renames
 * the file on disk, reloads the image and video lists, returns the screen from selection mode to
 * its normal headers and dismisses the dialog. The keyboard service and the dialog come through
 * Ref.ObjectRef holders that are read at click time, so by then they must hold an
 * InputMethodManager and a Dialog.
 */
package unnamed

import kotlin.jvm.internal.Ref

import android.app.Dialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity
import java.io.File

class FolderRenameClickListener(val activity: FolderActivity, val editText: TextView,
                                val filePath: String,
                                val directory: String,
                                val contextHolder: Ref.ObjectRef<*>,
                                val dialogHolder: Ref.ObjectRef<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        if (editText.text.toString().trim().isNotEmpty()) {
            // The flag is set once the name is non-empty and before the collision check, so it
            // stays true even when the toast below is shown.
            activity.isUpdated = true
            // The leading directory in the file name becomes the typed name; the folder and the
            // extension stay. For example, "/x/old.bin" with directory "old" and name "new" gives
            // "/x/new.bin".
            val newPath = File(File(filePath).parentFile, editText.text.toString().trim() + File(filePath).name.substring(directory.length)).path
            if (!File(newPath).exists()) {
                editText?.let {
                    (contextHolder.element as InputMethodManager).hideSoftInputFromWindow(
                        it.windowToken, 0
                    )
                }
                val to = File(newPath)
                val from = File(filePath)
                from.renameTo(to)
                val path = activity.filesDir.absolutePath + "/images/"
                val videoPath = activity.filesDir.absolutePath + "/videos/"
                val imageDirectory = File(path)
                val videoDirectory = File(videoPath)
                // The lists reload from the fixed images/ and videos/ folders under filesDir, not
                // from the renamed file's own folder.
                activity.LoadFilesTask(activity, activity, imageDirectory, videoDirectory).execute()
                if (activity.deleteHeader != null)
                    activity.deleteHeader!!.visibility = View.GONE
                if (activity.mainHeader != null)
                    activity.mainHeader!!.visibility = View.VISIBLE
                if (activity.actionMenu != null)
                    activity.actionMenu!!.visibility = View.VISIBLE
                if (activity.deleteViews != null)
                    activity.deleteViews!!.visibility = View.GONE
                // The adapter's selection and selectedPaths are reset together, so no stored path
                // still points at the old name.
                activity.adapter?.setSelected(false)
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
