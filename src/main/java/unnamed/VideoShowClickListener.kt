/*
 * Handles the buttons of VideoShowActivity in a single class, where clickedStates picks the
 * action: rename, move, unhide, delete, show details, hide details or back. Each branch casts
 * originalPathObj to VideoShowActivity and then works on the video at currentPosition. The
 * details, rename and move branches first copy the pager's current item into currentPosition. The
 * dialog branches inflate a layout, wrap the dialog and any shared flags in Ref holders, and give
 * them to child listeners so those listeners can read the state or dismiss the dialog.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoShowActivity
import java.io.File
import kotlin.jvm.internal.Ref
import unnamed.DeleteCancelClickListener
import unnamed.DeleteCancelClickListener as UnhideCancelClickListener
import unnamed.VideoItemClickListener as UnhideConfirmClickListener

// Handles the VideoShowActivity buttons; clickedStates selects which button was pressed.
class VideoShowClickListener(
    @JvmField val clickedStates: Int,
    @JvmField val originalPathObj: Any
) : View.OnClickListener {

    /**
     * Any originalPathObj that is not a VideoShowActivity makes the cast throw in every branch.
     */
    override fun onClick(view: View) {
        when (clickedStates) {
            6 -> {  // BACK CLICK
                val backActivity = originalPathObj as VideoShowActivity
                // When changes were made, the result carries "isupdate" with RESULT_OK so the
                // caller can reload; otherwise the activity takes the normal back path.
                if (backActivity.isUpdated) {
                    var result = Intent()
                    result.putExtra("isupdate", backActivity.isUpdated)
                    backActivity.setResult(Activity.RESULT_OK, result)
                    backActivity.finish()
                } else {
                    backActivity.onBackPressed()
                }
            }
            5 -> {  // HIDE DETAILS CLICK
                val backActivity = originalPathObj as VideoShowActivity
                backActivity.detailsLayout?.visibility = View.GONE
            }
            4 -> {  // VIDEO DETAILS CLICK
                val backActivity = originalPathObj as VideoShowActivity
                backActivity.detailsLayout?.visibility = View.VISIBLE
                // Without a pager the first video is used.
                if (backActivity.viewPager != null) {
                    backActivity.currentPosition = backActivity.viewPager!!.currentItem
                } else {
                    backActivity.currentPosition = 0
                }
                val fileName: String =
                    File(backActivity.videos[backActivity.currentPosition].path).name
                // The name is cut at the first dot, so "clip.v1.bin" becomes "clip"; a name with
                // no dot makes indexOf return -1 and substring throw.
                var strimg = fileName.substring(0, fileName.indexOf("."))
                backActivity.nameText?.setText(strimg.toString() + "")
                var path = backActivity.videos[backActivity.currentPosition].path
                if (path != null) {
                    val fileName: String =
                        File(backActivity.videos[backActivity.currentPosition].path).name
                    // Removing the file name leaves the folder with its trailing separator, so
                    // "/x/y/a.bin" becomes "/x/y/".
                    path = path.replace(fileName, "")
                }
                backActivity.pathText?.setText(path.toString() + "")
                backActivity.sizeText?.setText(backActivity.videos[backActivity.currentPosition].size.toString() + "")
                backActivity.durationText?.setText(backActivity.videos[backActivity.currentPosition].duration + "")

                val fileName1: String =
                    File(backActivity.videos[backActivity.currentPosition].previewPath).name
                // The type label depends on previewPath, not path: a preview containing ".mp4"
                // shows Mp4 and the duration row, and anything else shows JPG.
                if (fileName1.contains(".mp4")) {
                    backActivity.durationLine?.visibility = View.VISIBLE
                    backActivity.typeText?.setText("Mp4")
                } else {
                    backActivity.durationLine?.visibility = View.GONE
                    backActivity.typeText?.setText("JPG")
                }

            }
            3 -> {  // DELETE CLICK
                val backActivity = originalPathObj as VideoShowActivity
                // finalCheck is shared by the two image listeners and the confirm listener, so the
                // confirm action sees the state those images set.
                val finalCheck = Ref.BooleanRef()
                finalCheck.element = false
                val check = Ref.ObjectRef<Dialog>()
                check.element = Dialog(backActivity, R.style.Theme_Dialog)
                check.element.setContentView(R.layout.dialog_delete_attention)
                check.element.window?.setBackgroundDrawable(ColorDrawable(0))
                val txt_cancel = check.element.findViewById<TextView>(R.id.txt_cancel)
                val img_1 = Ref.ObjectRef<ImageView>()
                img_1.element = check.element.findViewById<ImageView>(R.id.img_1)
                val img_2 = Ref.ObjectRef<ImageView>()
                img_2.element = check.element.findViewById<ImageView>(R.id.img_2)
                val txt_ok = check.element.findViewById<TextView>(R.id.txt_grant)
                txt_cancel.setOnClickListener(DeleteCancelClickListener(check))
                txt_ok.setOnClickListener(DeleteDialogClickListener(0, backActivity, finalCheck, check))
                // Each image listener receives its own view first and the other view second,
                // mirroring the pair.
                img_1.element.setOnClickListener(DeleteDialogClickListener(1, finalCheck, img_1, img_2))
                img_2.element.setOnClickListener(DeleteDialogClickListener(2, finalCheck, img_2, img_1))

                check.element.show()

            }
            2 -> {  // UNHIDE CLICK
                val backActivity = originalPathObj as VideoShowActivity
                val dialog = Ref.ObjectRef<Dialog>()
                dialog.element = Dialog(backActivity, R.style.Theme_Dialog)
                dialog.element.setContentView(R.layout.dialog_unhide)
                dialog.element.window?.setBackgroundDrawable(ColorDrawable(0))
                val txt_cancel = dialog.element.findViewById<TextView>(R.id.txt_cancel)
                val txt_ok = dialog.element.findViewById<TextView>(R.id.txt_grant)
                // Cancel reuses DeleteCancelClickListener under an alias, and confirm uses
                // VideoItemClickListener with the same dialog holder.
                txt_cancel.setOnClickListener(UnhideCancelClickListener(dialog))
                txt_ok.setOnClickListener(UnhideConfirmClickListener(backActivity, dialog))

                dialog.element.show()

            }
            1 -> {  // MOVE CLICK
                val backActivity = originalPathObj as VideoShowActivity
                // The move acts on the page being shown.
                if (backActivity.viewPager != null) {
                    // Without a pager, currentPosition keeps its previous value.
                    backActivity.currentPosition = backActivity.viewPager!!.currentItem
                }
                val dialog =
                    FolderSheetFragment(backActivity.prefs, backActivity, backActivity.screenWidth)
                dialog.show(backActivity.supportFragmentManager, "folder_display")

            }
            0 -> {   //RENAME CLICK
                val backActivity = originalPathObj as VideoShowActivity
                if (backActivity.viewPager != null) {
                    backActivity.currentPosition = backActivity.viewPager!!.currentItem
                } else {
                    backActivity.currentPosition = 0
                }
                val fileName: String =
                    File(backActivity.videos[backActivity.currentPosition].path).name
                // The name without extension is both prefilled and handed to the rename listener,
                // which replaces it at the start of the file name.
                val originalVideoName = fileName.substringBefore(".")
                // The absolute path is what the rename listener resolves the new file against.
                val originalPath =
                    File(backActivity.videos[backActivity.currentPosition].path).absolutePath
                val dialog = Ref.ObjectRef<Dialog>()
                dialog.element = Dialog(backActivity, R.style.Theme_Dialog)
                dialog.element.setContentView(R.layout.dialog_rename)
                val txt_ok = dialog.element.findViewById<TextView>(R.id.txt_ok)
                val txt_cancel = dialog.element.findViewById<TextView>(R.id.txt_cancel)
                var edit_text = dialog.element.findViewById<TextView>(R.id.edit_text)
                val imm = Ref.ObjectRef<InputMethodManager>()
                imm.element = backActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is forced open and the field focused before the old name is filled
                // in.
                if (edit_text != null) {
                    imm.element.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    edit_text.requestFocus()
                }
                edit_text.setText("$originalVideoName")
                // The transparent background lets the dialog layout's own shape show.
                dialog.element.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.element.show()

                // Cancel receives the text field and input manager as well as the dialog.
                txt_cancel.setOnClickListener(RenameCancelClickListener(edit_text, imm, dialog))

                txt_ok.setOnClickListener(
                    VideoRenameClickListener(backActivity, edit_text, originalPath, originalVideoName, imm, dialog)
                )
            }
            else -> throw NullPointerException()
        }
    }
}
