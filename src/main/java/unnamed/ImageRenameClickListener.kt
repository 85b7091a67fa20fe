/*
 * Handles the confirm button of an image rename dialog by renaming the file on disk to the trimmed
 * text typed by the user. An empty name or an existing target shows a toast and leaves the dialog
 * open. On success it hides the keyboard, reloads the image list from the app's images folder,
 * resets the activity's selection header and selected paths, and dismisses the dialog. The dialog
 * and input manager come in Ref.ObjectRef holders that are shared with the code that built the
 * dialog.
 */
package unnamed

import android.app.Dialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class ImageRenameClickListener(imageActivity: ImageActivity, txt: TextView, originalPath: String, fileName: String, im: Ref.ObjectRef<InputMethodManager>, dialog: Ref.ObjectRef<Dialog>) : View.OnClickListener {
    @JvmField val txt: TextView = txt
    @JvmField val originalPath: String = originalPath
    @JvmField val fileName: String = fileName
    @JvmField val im: Ref.ObjectRef<InputMethodManager> = im
    @JvmField val imageActivity: ImageActivity = imageActivity
    @JvmField val dialog: Ref.ObjectRef<Dialog> = dialog
    override fun onClick(p: View) {
        if (txt.getText().toString().trim().isNotEmpty()) {
            // The leading fileName in the file name becomes the typed name; the folder and the
            // extension stay. With fileName "pic", "/a/pic/pic.bin" becomes "/a/pic/<name>.bin".
            var newPath: String = File(File(originalPath).parentFile, txt.getText().toString().trim() + File(originalPath).name.substring(fileName.length)).path
            // An existing target path stops the rename, so no file is overwritten.
            if (!File(newPath).exists()) {
                if (txt != null) {
                    im.element.hideSoftInputFromWindow(txt.getWindowToken(), 0)
                }
                var newFile: File = File(newPath)
                File(originalPath).renameTo(newFile)
                // The list is rebuilt from files under filesDir/images so the new name appears.
                imageActivity.LoadImagesTask(imageActivity, imageActivity, File(imageActivity.filesDir.absolutePath + "/images/")).execute()
                // The next five steps leave selection mode: the delete header and delete views are
                // hidden, the main header and fab menu are shown, and the selection is cleared.
                imageActivity.deleteHeaderLayout?.setVisibility(View.GONE)
                imageActivity.mainHeaderLayout?.setVisibility(View.VISIBLE)
                imageActivity.fabMenu?.setVisibility(View.VISIBLE)
                imageActivity.deleteViewsLayout?.setVisibility(View.GONE)
                imageActivity.adapter?.setSelected(false)
                imageActivity.selectedPaths = ArrayList()
                // The dialog is dismissed only on this success path; both toast branches keep it
                // open for another try.
                dialog.element.dismiss()
            } else {
                Toast.makeText(imageActivity, "Same file name already existed", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(imageActivity, "Please Enter File Name", Toast.LENGTH_SHORT).show()
        }
    }


}
