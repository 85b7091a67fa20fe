/*
 * Dispatches clicks on a folder screen by an integer action code, where each code runs one
 * operation on a FolderActivity: opening the gallery picker, launching the camera into a temp
 * file, select-all, rename, unhide, delete, entering selection mode, switching between list and
 * grid, and going back. The listener keeps no state of its own and reads and writes the activity's
 * shared fields, such as selectedPaths, items, adapter, prefsEditor and actionMenu. Rename, unhide
 * and delete act on whatever selectedPaths holds at click time. Launched screens report back to
 * the activity under request code 10 (gallery) or 30 (camera).
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.GalleryActivity
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * target is stored untyped and cast on each access, so a target that is not a FolderActivity
 * throws ClassCastException on the first click that touches it.
 */
class FolderClickListener (val actionId: Int, val target: Any) : View.OnClickListener {
    private val activity: FolderActivity
        get() = target as FolderActivity

    /** The form FolderActivity builds with named arguments. */
    constructor(type: Int, activity: FolderActivity) : this(type, activity as Any)

    /**
     * Any actionId outside 0 to 10 falls to the else branch and throws NullPointerException.
     */
    override fun onClick(v: View?) {
        when(actionId){
            0 -> {
                activity.actionMenu?.close(true)
                val folderName = activity.intent.getStringExtra("foldername")
                // The folder name from this activity's own launch intent is forwarded, so the
                // gallery works on the same folder.
                activity.startActivityForResult(Intent(activity, GalleryActivity::class.java).putExtra("foldername", folderName), 10)
            }
            1 -> {
                activity.actionMenu?.close(true)
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                // resolveActivity returns null when no app can handle image capture, and then the
                // click does nothing.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        photoFile = activity.createTempImageFile()
                    } catch (e: IOException) {
                        // without a target file the camera is not started
                    }
                    if (photoFile != null) {
                        // "output" is the MediaStore extra that tells the camera where to write
                        // the full image; the authority packageName + ".provider" has to match a
                        // FileProvider declared for the app, or getUriForFile throws.
                        intent.putExtra("output", FileProvider.getUriForFile(activity, activity.packageName + ".provider", photoFile))
                        activity.startActivityForResult(intent, 30)
                    }
                }
            }
            2 -> {
                activity.handleBack()
            }
            3 -> {
                // The list is reset before branching, so unchecking leaves nothing selected and
                // checking refills it with every item's path, never duplicating entries.
                activity.selectedPaths = ArrayList()
                // Comparing ConstantState tells whether the icon currently shows ic_checked, which
                // marks select-all as on.
                val currentDrawable = activity.deleteOptionIcon?.drawable?.constantState
                val checkedDrawable = activity.resources.getDrawable(R.drawable.ic_checked).constantState

                if (currentDrawable == checkedDrawable) {
                    activity.deleteOptionIcon?.setImageResource(R.drawable.ic_circle_unselected_track)
                } else {
                    for (i in activity.items.indices) {
                        val selectedPath: MediaItem2 = activity.items[i]
                        activity.selectedPaths.add(selectedPath.path.toString())
                    }
                    activity.deleteOptionIcon?.setImageResource(R.drawable.ic_checked)
                }
                // With 12 items, the label reads "12 / 12" after select-all and "0 / 12" after
                // clearing.
                activity.selectDeleteText?.text = activity.selectedPaths.size.toString() + " / " + activity.items.size
                activity.updateActionButtons()
                activity.adapter?.notifyDataSetChanged()
            }
            4 -> {
                // Needs at least one selected path and renames only the first one.
                val name = File(activity.selectedPaths[0].toString()).name
                // indexOf finds the first dot, so "clip.v2.mp4" becomes "clip", not "clip.v2".
                val extIndex = name.indexOf(".")
                val nameWithoutExt = if (extIndex >= 0) name.substring(0, extIndex) else name
                showRenameDialog(nameWithoutExt)
            }
            5 ->{
                val sheet = FolderSheetFragment(activity.prefs, activity, activity.screenWidth)
                sheet.show(activity.supportFragmentManager, "folder_display")
            }
            6 -> {
                // ColorDrawable(0) is fully transparent, so only the layout's own shape shows
                // around the dialog.
                val dialog = Dialog(activity, R.style.Theme_Dialog)
                dialog.setContentView(R.layout.dialog_unhide)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                val txtCancel = dialog.findViewById<TextView>(R.id.txt_cancel)
                val txtUnhide = dialog.findViewById<TextView>(R.id.txt_grant)
                txtCancel.setOnClickListener {
                    dialog.dismiss()
                }
                txtUnhide.setOnClickListener {
                    dialog.dismiss()
                    activity.actionMenu?.close(true)
                    // The Toast below is shown right after execute() starts the task, not when it
                    // finishes.
                    activity.selectDeleteText?.text = activity.selectedPaths.size.toString() + " / " + activity.items.size
                    activity.UnhideFilesTask(activity.selectedPaths, activity).execute()
                    Toast.makeText(activity, activity.getString(R.string.unhide_success), Toast.LENGTH_SHORT).show()
                }
                dialog.show()
            }
            7 -> {
                var isDeleteOrg = false
                val dialog = Dialog(activity, R.style.Theme_Dialog)
                dialog.setContentView(R.layout.dialog_delete_attention)
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                val cancelText = dialog.findViewById<TextView>(R.id.txt_cancel)
                val checkBox1 = dialog.findViewById<ImageView>(R.id.img_1)
                val checkBox2 = dialog.findViewById<ImageView>(R.id.img_2)
                val btnDelete = dialog.findViewById<TextView>(R.id.txt_grant)
                cancelText.setOnClickListener { dialog.dismiss() }
                btnDelete.setOnClickListener {
                    dialog.dismiss()
                    activity.actionMenu?.close(true)
                    // Deletes every path in selectedPaths through the activity's background task.
                    activity.DeleteFilesTask(activity.selectedPaths).execute()
                }
                // img_1 and img_2 act as one two-state checkbox: each tap hides the tapped image
                // and shows the other.
                checkBox1.setOnClickListener {
                    isDeleteOrg = true
                    checkBox1.visibility = View.GONE
                    checkBox2.visibility = View.VISIBLE
                }
                checkBox2.setOnClickListener {
                    isDeleteOrg = false
                    checkBox2.visibility = View.GONE
                    checkBox1.visibility = View.VISIBLE
                }
                dialog.show()
            }
            8 -> {
                // Enters selection mode: the main header goes INVISIBLE rather than GONE, so it
                // keeps its space while the delete header shows.
                activity.deleteHeader?.visibility = View.VISIBLE
                activity.deleteViews?.visibility = View.VISIBLE
                activity.actionMenu?.visibility = View.GONE
                activity.mainHeader?.visibility = View.INVISIBLE
                activity.adapter?.setSelected(true)
            }
            9 -> {
                // A missing pref counts as 0 (grid), so the first tap switches to list mode 1; any
                // other stored value switches back to a 3-column grid with mode 0.
                if (activity.prefs?.getInt("folder_layout", 0) == 0) {
                    activity.layoutMode = 1
                    activity.prefsEditor?.putInt("folder_layout", activity.layoutMode)
                    activity.prefsEditor?.apply()
                    activity.prefsEditor?.commit()
                    activity.gridToggle?.setImageResource(R.drawable.ic_list_show)
                    activity.recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    // layoutMode is a constructor argument of MediaAdapter2, so a new adapter is
                    // built and attached to pick up the new mode.
                    activity.adapter = MediaAdapter2(activity, activity.items, activity.screenWidth, activity.layoutMode, activity)
                    activity.recyclerView?.adapter = activity.adapter
                } else {
                    activity.layoutMode = 0
                    activity.prefsEditor?.putInt("folder_layout", activity.layoutMode)
                    activity.prefsEditor?.apply()
                    activity.prefsEditor?.commit()
                    activity.gridToggle?.setImageResource(R.drawable.ic_grid_show)
                    activity.recyclerView?.layoutManager = GridLayoutManager(activity, 3)
                    activity.adapter = MediaAdapter2(activity, activity.items, activity.screenWidth, activity.layoutMode, activity)
                    activity.recyclerView?.adapter = activity.adapter
                }
            }
            10 -> {
                activity.actionMenu?.close(true)
                // Closes the action menu first, then goes back the same way as action 2.
                activity.handleBack()
            }
            else -> throw NullPointerException()
        }
    }


    /**
     * Pre-fills the dialog with the first selected file's name without its extension. OK hands the
     * field, the old absolute path and name, and the input manager and dialog to
     * FolderRenameClickListener, which receives them wrapped in Ref.ObjectRef holders.
     */
    fun showRenameDialog(oldName: String) {
        val oldPath = File(activity.selectedPaths[0].toString()).absolutePath
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.setContentView(R.layout.dialog_rename)
        val okayBt = dialog.findViewById<TextView>(R.id.txt_ok)
        val cancelBt = dialog.findViewById<TextView>(R.id.txt_cancel)
        val editName = dialog.findViewById<TextView>(R.id.edit_text)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (editName != null) {
            // Opens the keyboard for the name field.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            editName.requestFocus()
        }
        editName.text = "" + oldName
        // The window is present for a Dialog after setContentView, so the non-null assertion holds
        // here.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        cancelBt.setOnClickListener {
            dialog.dismiss()
            imm.hideSoftInputFromWindow(editName.windowToken, 0)
        }
        okayBt.setOnClickListener(FolderRenameClickListener(activity, editName, oldPath, oldName, Ref.ObjectRef<Any>().also { it.element = imm }, Ref.ObjectRef<Any>().also { it.element = dialog }))
    }
}
