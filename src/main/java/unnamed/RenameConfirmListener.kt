/*
 * Confirms a video rename in VideoActivity. A non-empty trimmed name replaces the directory text
 * inside the file's last path segment, and the file is renamed when the target is free. Then the
 * video list under filesDir/videos/ is reloaded and the screen leaves selection mode before the
 * dialog closes. The keyboard service and the dialog come from Ref.ObjectRef holders that must
 * hold an InputMethodManager and a Dialog at click time.
 */
package unnamed

import kotlin.jvm.internal.Ref

import android.app.Dialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity
import java.io.File

class RenameConfirmListener(val activity: VideoActivity, val editText: TextView,
                            val filePath: String,
                            val directory: String,
                            val contextHolder: Ref.ObjectRef<*>,
                            val dialogHolder: Ref.ObjectRef<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        if (editText.text.toString().trim().isNotEmpty()) {
            // The first case-sensitive match of directory in the last segment of filePath becomes
            // the typed name. For example, "/x/old" with directory "old" and name "new" gives "/x/new".
            val nameStart = filePath.lastIndexOf('/') + 1
            // If directory does not occur in the last segment, newPath equals filePath, which
            // exists, so the collision toast shows. An empty directory puts the new name in front
            // of the segment.
            val newPath = filePath.substring(0, nameStart) +
                filePath.substring(nameStart).replaceFirst(directory, editText.text.toString().trim(), false)
            if (!File(newPath).exists()) {
                editText?.let {
                    (contextHolder.element as InputMethodManager).hideSoftInputFromWindow(
                        it.windowToken, 0
                    )
                }
                val to = File(newPath)
                val from = File(filePath)
                from.renameTo(to)
                val path = activity.filesDir.absolutePath + "/videos/"
                val imageDirectory = File(path)

                // Only the videos folder is reloaded; the File named imageDirectory points at
                // videos/.
                activity.LoadVideosTask(activity, activity, imageDirectory).execute()
                if (activity.deleteHeader != null)
                    activity.deleteHeader!!.visibility = View.GONE
                if (activity.mainHeader != null)
                    activity.mainHeader!!.visibility = View.VISIBLE
                if (activity.actionMenu != null)
                    activity.actionMenu!!.visibility = View.VISIBLE
                if (activity.deleteViews != null)
                    activity.deleteViews!!.visibility = View.GONE
                // Selection state is reset in the adapter and in selectedPaths alike.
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
