/*
 * Shows a bottom sheet that lists a "New Folder" entry followed by the hidden video directory's
 * contents, and stores the chosen folder name under the "foldername" preference key. onViewCreated
 * builds the list and passes it to a FolderAdapter3, together with the mode, this sheet as the
 * SelectionListener and the current folder name. The choice comes back through onFolderPicked.
 * Position 0 opens a create-folder dialog. Any other position saves the name, writes it into the
 * host activity's folderNameText and dismisses the sheet. The constructor's preferences, activity
 * and mode are kept in fields and are only read once the view exists.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.GalleryActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageGalleryActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoGalleryActivity

import java.io.File

class FolderPickerDialog(preferences: SharedPreferences?, activity: BaseActivity, mode :Int) : BaseBottomSheetFragment(), SelectionListener {

    var recyclerView : RecyclerView? = null
    var editor : SharedPreferences.Editor? = null
    var preferences : SharedPreferences? = null
    var adapter : FolderAdapter3? = null
    var inputMethodManager : InputMethodManager? = null

    var mode :Int = 0

    /**
     * Serves as the Context for the adapter, the layout manager, the create-folder dialog and the
     * input-method lookup. onFolderPicked also checks its type to decide which label to update.
     */
    var activity : BaseActivity

    init {
        this.preferences = preferences
        this.activity = activity
        this.mode = mode
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bottom_folder_show, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When preferences is null, editor stays null and every later write through it is skipped
        // without error.
        editor = preferences?.edit()
        recyclerView = view.findViewById(R.id.recyclerview_main_folder)

        val path = VideoGalleryActivity.hiddenVideoDir
        val dir = File(path)
        // Index 0 always holds "New Folder", so directory entries start at index 1, and
        // onFolderPicked treats position 0 as the create action.
        val folderList : ArrayList<String> = ArrayList()
        folderList.add("New Folder")
        // listFiles returns null when the path is missing or is not a directory; the list then
        // holds only "New Folder". Otherwise every entry is added by absolute path, files as well
        // as subdirectories.
        val files = dir.listFiles()
        if (files != null) {
            for (dataFile in files) {
                folderList.add(dataFile.absolutePath)
            }
        }
        // On first use the stored value is empty, so "Default" is written and read back, and the
        // adapter receives "Default" as the current name.
        var name  = preferences?.getString("foldername", "").toString()
        if (name?.equals("") == true) {
            editor?.putString("foldername", "Default")
            editor?.commit()
            editor?.apply()
            name  = preferences?.getString("foldername", "").toString()
        }
        adapter = FolderAdapter3(activity , folderList , mode , this , name)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
    }

    override fun onItemClick(position: Int?) {
    }

    override fun onItemLongClick(count: Int?) {
    }

    override fun onMediaLoaded(list: ArrayList<MediaBean>) {
    }

    override fun onVaultLoaded(list: ArrayList<MediaItem2>) {
    }

    override fun onFolderSelected(position: Int?) {
    }

    override fun onFolderPicked(folderName: String?, position: Int?) {
        // A null position is not equal to 0, so it also takes this save branch.
        if (position != 0) {
            editor?.putString("foldername", folderName)
            editor?.commit()
            editor?.apply()

            // Only the first matching activity type gets its label set; any other activity keeps
            // its text, although the preference is still saved.
            if (activity is VideoGalleryActivity) {
                (activity as VideoGalleryActivity).folderNameText?.let { it.text = "" + folderName }
            } else if (activity is ImageGalleryActivity) {
                (activity as ImageGalleryActivity).folderNameText?.let { it.text = "" + folderName }
            } else if (activity is GalleryActivity) {
                (activity as GalleryActivity).folderNameText?.let { it.text = "" + folderName }
            }

            // This is the sheet's own fragment dialog; the local dialog created in the else branch
            // is a different object.
            dialog?.dismiss()
        } else {
            // the first entry ("New Folder") opens the create-folder dialog
            val dialog = Dialog(activity, R.style.Theme_Dialog)
            dialog.setContentView(R.layout.dialog_create_folder)
            val tvOk: TextView = dialog.findViewById(R.id.txt_ok)
            val tvCancel: TextView = dialog.findViewById(R.id.txt_cancel)
            val editText: TextView? = dialog.findViewById(R.id.edit_text)

            // The keyboard is forced open only when the dialog layout contains the edit_text view,
            // and this happens before the dialog is shown.
            inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (editText != null) {
                inputMethodManager!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                editText.requestFocus()
            }


            // The !! throws if the dialog has no window. The transparent background leaves only
            // the inflated layout visible.
            val window: Window = dialog.window!!
            window.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

            // Code 0 marks Cancel and code 1 marks OK. Each listener receives this sheet, the text
            // field and the dialog, so it can report back and close the dialog.
            tvCancel.setOnClickListener(DialogClickListener2(0 , this , editText ,dialog))

            tvOk.setOnClickListener(DialogClickListener2(1, this , editText, dialog))
        }
    }
}
