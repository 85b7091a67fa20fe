/*
 * Handles clicks in a folder-naming dialog owned by a FolderPickerDialog, and the kind value
 * chooses the branch. Kind 0 hides the keyboard and closes the dialog. Kind 1 creates the named
 * directory under VideoGalleryActivity.hiddenVideoDir, saves the name in preferences and shows it
 * in the host activity's folderNameText. Unlike DialogClickListener, no task is started: only the
 * label changes.
 */
package unnamed

import android.app.Dialog
import android.view.View
import android.widget.TextView
import android.widget.Toast
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.GalleryActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageGalleryActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoGalleryActivity
import java.io.File

/**
 * owner, input and dialogHolder are cast to FolderPickerDialog, TextView and Dialog at each use.
 * For kind 1, input must be non-null.
 */
class DialogClickListener2(
    val kind: Int,
    val owner: Any,
    val input: Any?,
    val dialogHolder: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val v0 = input as TextView?
                if (v0 != null) {
                    val q0 = (owner as FolderPickerDialog).inputMethodManager
                    q0?.hideSoftInputFromWindow(v0.windowToken, 0)
                }
                (dialogHolder as Dialog).dismiss()
            }
            // Whitespace-only names are rejected, but the untrimmed text becomes the directory
            // name.
            1 -> {
                val folderName = (input as TextView).text.toString()
                val folderPath = (input as TextView).text.toString()
                if (folderPath.trim().length > 0) {
                    val dir = VideoGalleryActivity.hiddenVideoDir
                    // The parts are joined with no added separator. For example, "/v/" + "Clips" +
                    // "/" gives "/v/Clips/".
                    val fold = VideoGalleryActivity.hiddenVideoDir + folderName + "/"
                    val file = File(fold)
                    // An existing path produces the "Already Folder Created" toast and keeps the
                    // dialog open. Otherwise mkdirs creates the directory along with any missing
                    // parents.
                    if (!file.exists()) {
                        file.mkdirs()

                        val v00 = input as TextView?
                        if (v00 != null) {
                            val q0 = (owner as FolderPickerDialog).inputMethodManager
                            q0?.hideSoftInputFromWindow(v00.windowToken, 0)
                        }
                        (dialogHolder as Dialog).dismiss()
                        // The name is saved under "foldername" through the owner's editor, and
                        // commit finishes the write before returning.
                        val n0 = (owner as FolderPickerDialog).editor
                        n0?.putString("foldername", folderName)
                        val n00 = (owner as FolderPickerDialog).editor
                        n00?.commit()
                        val n000 = (owner as FolderPickerDialog).editor
                        n000?.apply()
                        // All three host types get the same treatment: their folderNameText, if
                        // present, is set to the new name. Any other host only gets the directory
                        // and the saved preference.
                        val l0 = (owner as FolderPickerDialog).activity
                        if (l0 is VideoGalleryActivity) {
                            val folderNameText = l0.folderNameText
                            folderNameText?.text = "" + folderName

                        } else if (l0 is ImageGalleryActivity) {
                            val folderNameText = l0.folderNameText
                            folderNameText?.text = "" + folderName

                        } else if (l0 is GalleryActivity) {
                            val folderNameText = l0.folderNameText
                            folderNameText?.text = "" + folderName

                        }
                        // The picker's own dialog is closed last, after the label has been
                        // updated.
                        val g0 = (owner as FolderPickerDialog).dialog
                        g0?.dismiss()
                    } else {
                        Toast.makeText(
                            (owner as FolderPickerDialog).activity,
                            "Already Folder Created",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        (owner as FolderPickerDialog).activity,
                        "Please Enter Folder Name",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
