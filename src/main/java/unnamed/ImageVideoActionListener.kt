/*
 * Dispatches the buttons of ImageVideoActivity by the action code given at construction, reading
 * and changing the activity's selection state directly. Selection mode shows the delete header,
 * turns off pager swipes and puts the first page's adapter into select mode. The rename, move,
 * unhide and delete actions then work on activity.selectedPaths. Confirming dialogs read
 * selectedPaths when their button is tapped, so they act on the selection in force at that moment.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import kotlin.jvm.internal.Ref

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.GalleryActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity

import java.io.File

/**
 * The buttons of ImageVideoActivity; action picks the behaviour: 0 selection mode, 1 pick photos
 * and videos to hide, 2 take a photo or record a video, 3 select all or none, 4 and 5 leave
 * selection mode (or the screen), 6 rename, 7 move to a folder, 8 unhide, 9 move to the bin.
 */
class ImageVideoActionListener(val action: Int, val activity: ImageVideoActivity) : View.OnClickListener {

    /**
     * The first pager page, or null when there is no pager adapter or no fragment there; the cast
     * throws if that page is another fragment type.
     */
    private fun allMedia(): AllMediaFragment? = activity.pagerAdapter?.fragmentAt(0) as AllMediaFragment?

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Paging is turned off while selecting, so the pager stays on the list being
                // selected from.
                activity.viewPager?.setPagingEnabled(false)
                activity.deleteHeaderLayout?.visibility = View.VISIBLE
                activity.deleteViewsLayout?.visibility = View.VISIBLE
                activity.floatingMenu?.visibility = View.GONE
                activity.mainHeaderLayout?.visibility = View.INVISIBLE
                // The counter reads selected over total, e.g. "0 / 25"; with no first page the
                // total shows as 0.
                activity.selectDeleteText?.text = "" + activity.selectedPaths.size + " / " + (allMedia()?.mediaList?.size ?: 0)
                activity.updateButtonStates()
                allMedia()?.mediaAdapter?.setSelectMode(true)
            }
            1 -> {
                activity.floatingMenu?.close(true)
                // The chosen media come back to the activity's result handler under request code
                // 10.
                activity.startActivityForResult(Intent(activity, GalleryActivity::class.java), 10)
            }
            2 -> {
                activity.floatingMenu?.close(true)
                val dialog = Dialog(activity, R.style.Theme_Dialog)
                dialog.setContentView(R.layout.dialog_capture_choice)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.findViewById<TextView>(R.id.txt_photo).setOnClickListener(CaptureClickListener2(0, activity, dialog))
                dialog.findViewById<TextView>(R.id.txt_video).setOnClickListener(CaptureClickListener2(1, activity, dialog))
                dialog.show()
            }
            3 -> {
                val fragment = allMedia() ?: return
                // Select-all toggles by counting. With 5 items and 5 selected, the selection is
                // cleared to "0 / 5"; with 3 selected, every path is added, giving "5 / 5". An
                // empty list never counts as all, so it shows the checked icon with "0 / 0".
                val all = fragment.mediaList.size > 0 && activity.selectedPaths.size == fragment.mediaList.size
                // A fresh list replaces the selection instead of clearing the old one in place.
                activity.selectedPaths = ArrayList()
                if (all) {
                    activity.deleteOptionImage?.setImageResource(R.drawable.ic_circle_unselected_track)
                } else {
                    for (item in fragment.mediaList) {
                        activity.selectedPaths.add(item.path.toString())
                    }
                    activity.deleteOptionImage?.setImageResource(R.drawable.ic_checked)
                }
                activity.selectDeleteText?.text = "" + activity.selectedPaths.size + " / " + fragment.mediaList.size
                activity.updateButtonStates()
                fragment.mediaAdapter?.setSelectMode(true)
            }
            4, 5 -> activity.exitSelectionMode()
            6 -> {
                // Rename needs exactly one selected item; with none or several the button does
                // nothing.
                if (activity.selectedPaths.size != 1) return
                val path = activity.selectedPaths[0]
                val name = File(path).name
                // The name loses only its last extension: "clip.mp4" gives "clip", "a.b.jpg" gives
                // "a.b", and a name with no dot stays whole.
                val simpleName = name.substring(0, name.lastIndexOf(".").let { if (it < 0) name.length else it })
                // The holders let the cancel and OK listeners share the dialog and the keyboard
                // manager built here.
                val dialogHolder = Ref.ObjectRef<Dialog>()
                dialogHolder.element = Dialog(activity, R.style.Theme_Dialog)
                dialogHolder.element.setContentView(R.layout.dialog_rename)
                dialogHolder.element.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val editText = dialogHolder.element.findViewById<TextView>(R.id.edit_text)
                val imm = Ref.ObjectRef<InputMethodManager>()
                imm.element = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                editText.text = simpleName
                editText.requestFocus()
                dialogHolder.element.findViewById<TextView>(R.id.txt_cancel).setOnClickListener(RenameCancelClickListener(editText, imm, dialogHolder))
                dialogHolder.element.findViewById<TextView>(R.id.txt_ok).setOnClickListener(
                    ImageVideoRenameClickListener(activity, editText, path, simpleName, imm, dialogHolder)
                )
                dialogHolder.element.show()
            }
            7 -> {
                // Move, unhide and bin do nothing while no item is selected.
                if (activity.selectedPaths.size == 0) return
                FolderSheetFragment(activity.preferences, activity, activity.screenWidth)
                    .show(activity.supportFragmentManager, "folder_display")
            }
            8 -> {
                if (activity.selectedPaths.size == 0) return
                val dialog = Dialog(activity, R.style.Theme_Dialog)
                dialog.setContentView(R.layout.dialog_unhide)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { dialog.dismiss() }
                dialog.findViewById<TextView>(R.id.txt_grant).setOnClickListener {
                    dialog.dismiss()
                    activity.UnhideTask(activity.selectedPaths, activity).execute()
                }
                dialog.show()
            }
            9 -> {
                if (activity.selectedPaths.size == 0) return
                val dialog = Dialog(activity, R.style.Theme_Dialog)
                dialog.setContentView(R.layout.dialog_delete_attention)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { dialog.dismiss() }
                dialog.findViewById<TextView>(R.id.txt_grant).setOnClickListener {
                    dialog.dismiss()
                    activity.RecycleBinTask(activity.selectedPaths).execute()
                }
                dialog.show()
            }
            else -> throw IllegalArgumentException("action $action")
        }
    }
}
