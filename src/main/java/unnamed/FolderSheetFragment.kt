/*
 * Bottom sheet that lists the entries under VideoActivity.hiddenDir behind a leading "New Folder"
 * item and sends the user's choice back to the host activity. onViewCreated builds the list, makes
 * sure the "foldername" preference has a value, and hands both to FolderAdapter3, which reports
 * picks through onFolderPicked. Picking item 0 opens a dialog for entering a new folder name. Any
 * other pick saves the name under "foldername" and starts the move task of whichever host activity
 * type is showing the sheet. The editor used for those writes is created in onViewCreated, so
 * picks arriving before it save nothing.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoShowActivity
import java.io.File

/**
 * folderMode is not read here; it is passed unchanged to FolderAdapter3.
 */
class FolderSheetFragment(
    var preferences: SharedPreferences?,
    var hostActivity: BaseActivity,
    private var folderMode: Int
) : BaseBottomSheetFragment(),
    SelectionListener {
    private var folderRecycler: RecyclerView? = null
    private var folderAdapter: FolderAdapter3? = null
    /**
     * Created from preferences in onViewCreated and stays null when preferences is null; every
     * write goes through a safe call.
     */
    var prefEditor: SharedPreferences.Editor? = null
    var inputManager: InputMethodManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_bottom_folder_show, container, false)
    }

    /**
     * Only a non-null 0 opens the dialog; a null position falls through to the move branch.
     */
    override fun onFolderPicked(s: String?, position: Int?) {
        // position 0 is the "New Folder" entry
        if (position != null && position == 0) {
            val dialog = Dialog(hostActivity, R.style.Theme_Dialog)
            dialog.setContentView(R.layout.dialog_create_folder)
            val txt_ok = dialog.findViewById<View>(R.id.txt_ok) as TextView
            val txt_cancel = dialog.findViewById<View>(R.id.txt_cancel) as TextView
            // Nullable cast: when the layout has no edit_text, the keyboard toggle and focus
            // request are skipped.
            val editText = dialog.findViewById<View>(R.id.edit_text) as TextView?
            inputManager = hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            editText?.let {
                // toggleSoftInput switches the keyboard's current shown state rather than forcing
                // it open.
                inputManager!!.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
                it.requestFocus()
            }
            val window = dialog.window
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

            // Both listeners share the dialog and text field and differ only in the first
            // argument: 0 is attached to Cancel and 1 to OK below.
            val dialogClickListener = DialogClickListener(
                0,
                this,
                editText,
                dialog
            )
            val dialogClickListener2 = DialogClickListener(
                1,
                this,
                editText,
                dialog
            )

            txt_cancel.setOnClickListener(
                dialogClickListener
            )
            txt_ok.setOnClickListener(
                dialogClickListener2
            )
        } else {
            prefEditor?.putString(
                "foldername",
                s
            )
            prefEditor?.commit()
            prefEditor?.apply()
            // Only these five host types get a move task; for any other host the name is only
            // saved. For these hosts, s!! throws NullPointerException if the picked name is null.
            when (hostActivity) {
                is VideoActivity -> {
                    val videoActivity = hostActivity as VideoActivity
                    videoActivity.MoveVideosTask(
                        videoActivity,
                        s!!
                    ).execute()
                }
                is VideoShowActivity -> {
                    val videoShowActivity = hostActivity as VideoShowActivity
                    videoShowActivity.VideoShowFolderTask(
                        videoShowActivity,
                        s!!
                    ).execute()
                }
                is ImageActivity -> {
                    val iamgeActivity = hostActivity as ImageActivity
                    iamgeActivity.MoveToFolderTask(
                        iamgeActivity,
                        s!!
                    ).execute()
                }
                is FolderActivity -> {
                    val folderActivity = hostActivity as FolderActivity
                    // Marks the FolderActivity as changed before its move task starts.
                    folderActivity.isUpdated = true
                    folderActivity.MoveFilesTask(
                        folderActivity,
                        s!!
                    ).execute()
                }
                is ImageVideoActivity -> {
                    val imageVideoActivity = hostActivity as ImageVideoActivity
                    imageVideoActivity.MoveToFolderTask(
                        imageVideoActivity,
                        s!!
                    ).execute()
                }
            }
            dialog?.dismiss()
        }
    }

    override fun onItemLongClick(integer: Int?) {
    }

    override fun onFolderSelected(integer: Int?) {
    }

    override fun onVaultLoaded(list: java.util.ArrayList<MediaItem2>) {
    }

    override fun onMediaLoaded(list: java.util.ArrayList<MediaBean>) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prefEditor = preferences?.edit()
        folderRecycler = view.findViewById<View>(R.id.recyclerview_main_folder) as RecyclerView?
        val folderPath = VideoActivity.hiddenDir
        val file = File(folderPath)
        val folderList: ArrayList<String?> = ArrayList()
        folderList.add("New Folder")
        val listFiles = file.listFiles()

        if (listFiles != null) {
            for (file1 in listFiles) {
                folderList.add(file1.absolutePath)
            }
        }
        // toString turns a null result into "null". So the "Default" fallback runs when
        // preferences exists but the key is absent or empty, and not when preferences itself is
        // null.
        var paramsList = preferences?.getString("foldername", "").toString()
        if (paramsList == "") {
            prefEditor?.putString("foldername", "Default")
            prefEditor?.commit()
            prefEditor?.apply()
            // Read again so that paramsList holds the value just written.
            paramsList = preferences?.getString("foldername", "").toString()
        }

        // paramsList is the currently saved folder name, passed along with folderMode and this
        // fragment as the pick listener.
        folderAdapter = FolderAdapter3(
            hostActivity,
            folderList, folderMode, this, paramsList
        )

        folderRecycler?.layoutManager = LinearLayoutManager(hostActivity)
        folderRecycler?.adapter = folderAdapter
    }

    override fun onItemClick(integer: Int?) {
    }
}
