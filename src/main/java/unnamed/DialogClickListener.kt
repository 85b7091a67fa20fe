/*
 * Handles clicks in a dialog for naming a new folder, and the kind value chooses what a click
 * does. Kind 0 hides the soft keyboard and closes the dialog. Kind 1 checks the typed name,
 * creates a directory under VideoActivity.hiddenDir and saves the name in the owner's preferences
 * editor. It then starts a follow-up task on whichever host activity the FolderSheetFragment owner
 * reports. Every use of owner, input and dialogHolder is an unchecked cast to FolderSheetFragment,
 * TextView and Dialog.
 */
package unnamed

import android.app.Dialog
import android.view.View
import android.widget.TextView
import android.widget.Toast
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoShowActivity
import java.io.File

/**
 * For kind 1, input must be a non-null TextView, because it is cast without a null check. A wrong
 * owner, input or dialogHolder type throws ClassCastException. Any kind other than 0 or 1 makes
 * the click do nothing.
 */
class DialogClickListener(
    val kind: Int,
    val owner: Any,
    val input: Any?,
    val dialogHolder: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The keyboard is hidden only when there is an input view and the owner's inputManager
            // is non-null. The dialog is dismissed in every case.
            0 -> {
                val v0 = input as TextView?
                if (v0 != null) {
                    val q0 = (owner as FolderSheetFragment).inputManager
                    q0?.hideSoftInputFromWindow(v0.windowToken, 0)
                }
                (dialogHolder as Dialog).dismiss()
            }
            1 -> {
                val folderName = (input as TextView).text.toString()
                val folderPath = (input as TextView).text.toString()
                // Only a name that is blank after trimming is rejected. The path below uses the
                // untrimmed text, so " Trip" creates a directory whose name starts with a space.
                if (folderPath.trim().length > 0) {
                    val dir = VideoActivity.hiddenDir
                    // No separator is added between the parts, so the path depends on hiddenDir's
                    // own trailing slash. For example, "/a/" + "Trip" + "/" gives "/a/Trip/".
                    val fold = VideoActivity.hiddenDir + folderName + "/"
                    val file = File(fold)
                    // If anything already exists at that path, a toast appears and the dialog
                    // stays open for another name. Otherwise mkdirs also creates any missing
                    // parent directories.
                    if (!file.exists()) {
                        file.mkdirs()

                        val v00 = input as TextView?
                        if (v00 != null) {
                            val q0 = (owner as FolderSheetFragment).inputManager
                            q0?.hideSoftInputFromWindow(v00.windowToken, 0)
                        }
                        (dialogHolder as Dialog).dismiss()
                        // The name is stored under the key "foldername", and commit writes it
                        // before returning.
                        val n0 = (owner as FolderSheetFragment).prefEditor
                        n0?.putString("foldername", folderName)
                        val n00 = (owner as FolderSheetFragment).prefEditor
                        n00?.commit()
                        val n000 = (owner as FolderSheetFragment).prefEditor
                        n000?.apply()
                        // The host activity's runtime type decides the follow-up. Each matching
                        // branch builds that activity's inner task with the activity and the new
                        // name, then calls execute on it. A host of any other type gets the new
                        // folder but no task.
                        val l0 = (owner as FolderSheetFragment).hostActivity
                        if (l0 is VideoActivity) {
                            val activity = l0
                            activity.MoveVideosTask(
                                l0, folderName
                            ).execute()
                        } else if (l0 is VideoShowActivity) {
                            val activity = l0
                            activity.CreateFolderTask(
                                l0, folderName
                            ).execute()
                        } else if (l0 is ImageActivity) {
                            val activity = l0
                            activity.MoveToFolderTask(l0, folderName).execute()
                        } else if (l0 is FolderActivity) {
                            val activity = l0
                            // The flag is set before the task is created, so it is already true
                            // while that task runs.
                            activity.isUpdated = true
                            activity.MoveFilesTask(l0, folderName).execute()
                        } else if (l0 is ImageVideoActivity) {
                            val activity = l0
                            activity.MoveToFolderTask(l0, folderName).execute()
                        }
                        // Once the task has started, the owner's own dialog is closed too, if
                        // there is one.
                        val g0 = (owner as FolderSheetFragment).dialog
                        g0?.dismiss()
                    } else {
                        Toast.makeText(
                            (owner as FolderSheetFragment).hostActivity,
                            "Already Folder Created",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // For blank input only this toast is shown, and the keyboard and dialog are
                    // left as they are.
                    Toast.makeText(
                        (owner as FolderSheetFragment).hostActivity,
                        "Please Enter Folder Name",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
