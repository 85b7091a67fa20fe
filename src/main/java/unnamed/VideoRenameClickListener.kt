/*
 * Renames the current video when the rename dialog's button is clicked. Blank input, or a target
 * name that already exists, only shows a toast. Otherwise the listener hides the keyboard, renames
 * the file on disk, stores the new path in the activity's list at currentPosition, and dismisses
 * the dialog. The input manager and dialog come in through Ref.ObjectRef holders, which are read
 * at click time.
 */
package unnamed

import kotlin.jvm.internal.Ref

import android.app.Dialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoShowActivity

import java.io.File

class VideoRenameClickListener(
    val activity: VideoShowActivity,
    val editText: TextView,
    val oldPath: String,
    val oldName: String,
    val inputManager: Ref.ObjectRef<*>,
    val dialogHolder: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(view:View) {
        if (this.editText.text.toString().trim().length > 0) {
            // This is set before the existence check, so it stays true even when the rename is
            // refused.
            activity.isUpdated = true
            // Only the file name changes: its leading oldName becomes the new name, the folder and
            // the extension stay.
            val newPath: String = File(File(oldPath).parentFile, editText.text.toString().trim() + File(oldPath).name.substring(oldName.length)).path
            // For example, old path /a/clip.mp4 with oldName "clip" and input "trip" gives
            // /a/trip.mp4.
            if (!File(newPath).exists()) {
                if (editText != null) {
                    (inputManager.element as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
                }
                val newFile = File(newPath)
                val oldFile: File = File(oldPath)
                oldFile.renameTo(newFile)
                // The entry at currentPosition gets the new absolute path and is written back to
                // the same index.
                val model: MediaItem2 = activity.list.get(activity.currentPosition)
                model.path=newFile.absolutePath
                activity.list.set(activity.currentPosition,model)
                (dialogHolder.element as Dialog).dismiss()
            } else {
                Toast.makeText(activity, "Same file name already existed", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "Please Enter File Name", Toast.LENGTH_SHORT).show()

        }
    }

}
