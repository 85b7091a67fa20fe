/*
 * Handles every click on VideoActivity's screen through one View.OnClickListener, choosing a
 * branch by the integer action code and casting target to VideoActivity inside each branch. The
 * branches read and write the activity's fields directly: selectedPaths, videoItems, adapter,
 * actionMenu, the headers and the layout preferences. Some branches start other screens with
 * request codes (10 for the gallery, 30 for the camera) whose results come back to the activity.
 * Others build dialogs whose confirm buttons hand off to RenameConfirmListener,
 * UnhideGrantListener or the activity's RecycleVideosTask. An action code outside 0 to 10 matches
 * no branch, so the click does nothing.
 */
package unnamed

import android.app.Dialog
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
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
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoGalleryActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * action picks the branch in onClick. target must be a VideoActivity for codes 0 to 10, because
 * each branch casts it and any other object throws ClassCastException.
 */
class VideoActivityClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                target as VideoActivity
                val menu = target.actionMenu
                if (menu != null) {
                    menu.close(true)
                }
                // The gallery result returns to the activity's onActivityResult with request code
                // 10.
                val intent = Intent(target, VideoGalleryActivity::class.java)

                target.startActivityForResult(intent, 10)
            }
            1 -> {
                target as VideoActivity
                val menu = target.actionMenu
                if (menu != null) {
                    menu.close(true)
                }

                val videoCaptureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

                // file stays null when the folder neither exists nor can be created; that null
                // then gives a null videoUri and the early return below.
                var file: File? = null
                val mediaStorageDir = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ), "MyCameraVideo"
                )
                if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                    Toast.makeText(target, "Failed to create directory MyCameraVideo.", Toast.LENGTH_LONG).show()
                } else {
                    val date = Date()
                    // The name has one-second resolution, in the form VID_yyyyMMdd_HHmmss.mp4,
                    // inside Pictures/MyCameraVideo.
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(date.time)
                    file = File(
                        mediaStorageDir.path + File.separator + "VID_" + timeStamp + ".mp4"
                    )
                    // The path is stored on the activity before the camera opens, so it is already
                    // there when the result for request code 30 arrives.
                    target.pendingPath = file.absolutePath
                }

                var videoUri: Uri? = null
                if (file != null){
                    // The authority is the package name plus ".provider"; it must match a
                    // FileProvider declared for the app, or getUriForFile throws.
                    videoUri = FileProvider.getUriForFile(
                        target,
                        target.applicationContext.packageName + ".provider",
                        file
                    )
                }

                // no output file could be prepared, so the camera is not started
                if (videoUri == null) {
                    return
                }

                target.videoUri = videoUri

                videoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
                // EXTRA_OUTPUT makes the camera app write into the prepared file, and
                // EXTRA_VIDEO_QUALITY 1 asks for its high-quality setting.
                videoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)

                target.startActivityForResult(videoCaptureIntent, 30)
            }
            2 -> {
                target as VideoActivity

                VideoActivity.hiddenDir

                target.exitSelectionMode()
            }
            //select all
            3 -> {
                target as VideoActivity
                // Select-all is a toggle whose current state is read from the button's icon:
                // matching constant states means ic_checked is showing.
                val selectAllDrawable = target.deleteOptionButton?.drawable?.constantState
                val mDrawable = target.resources.getDrawable(R.drawable.ic_checked).constantState

                // The list is replaced in both cases, so the toggle either empties the selection
                // or rebuilds it from nothing, and stale entries never remain.
                target.selectedPaths = ArrayList()
                if (selectAllDrawable == mDrawable){
                    target.deleteOptionButton?.setImageResource(R.drawable.ic_circle_unselected_track)
                }else{
                    // Every item's path is added. With 12 videos the counter below reads "12 /
                    // 12", and after the next click it reads "0 / 12".
                    for (i in target.videoItems.indices) {
                        target.selectedPaths.add(target.videoItems[i]!!.path.toString())
                    }
                    target.deleteOptionButton?.setImageResource(R.drawable.ic_checked)
                }
                target.selectCountText?.setText(target.selectedPaths.size.toString() + " / " + target.videoItems.size)
                target.updateActionButtons()

                // tell the adapter that its whole data set changed
                var adapterMediaAdapter = target.adapter
                if(adapterMediaAdapter != null){
                    adapterMediaAdapter.notifyDataSetChanged()
                }
            }
            4 -> {
                target as VideoActivity
                // rename
                val renameFileName: String = File(target.selectedPaths.get(0)).getName().substringBefore(".")
                val renameFilePath = File(target.selectedPaths.get(0)).getAbsolutePath()

                val dialog = Dialog(target, R.style.Theme_Dialog)

                dialog.setContentView(R.layout.dialog_rename)

                val tvOK: TextView = dialog.findViewById(R.id.txt_ok)
                val tvCancel: TextView = dialog.findViewById(R.id.txt_cancel)
                val editText: TextView = dialog.findViewById(R.id.edit_text)

                val imm = target.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (editText != null) {
                    // The keyboard is forced open before the dialog is shown; imm is kept so that
                    // the cancel and OK paths can hide it again.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    editText.requestFocus()
                }

                editText.text = "" + renameFileName

                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()

                tvCancel.setOnClickListener {
                    imm.hideSoftInputFromWindow(editText.windowToken, 0)

                    dialog.dismiss()
                }

                // The confirm logic lives in RenameConfirmListener, which gets the original path
                // and name along with imm and the dialog, each boxed in a Ref.ObjectRef typed as
                // Any.
                tvOK.setOnClickListener(RenameConfirmListener(target, editText, renameFilePath, renameFileName, Ref.ObjectRef<Any>().also { it.element = imm }, Ref.ObjectRef<Any>().also { it.element = dialog }))

            }
            // open folder
            5 -> {
                target as VideoActivity

                // The sheet gets the activity's prefs and screen width, and is shown on its
                // fragment manager under the tag "folder_display".
                val folderDisplaySheet = FolderSheetFragment(
                    target.prefs,
                    target,
                    target.screenWidth
                )
                val tag = "folder_display"
                folderDisplaySheet.show(target.supportFragmentManager, tag)
            }
            //unhide Files
            6 -> {
                target as VideoActivity

                VideoActivity.hiddenDir

                val dialog = Dialog(target, R.style.Theme_Dialog)

                dialog.setContentView(R.layout.dialog_unhide)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val btnCancel: TextView = dialog.findViewById(R.id.txt_cancel)
                val btnGranted: TextView = dialog.findViewById(R.id.txt_grant)

                btnCancel.setOnClickListener {
                    dialog.dismiss()
                }

                // The unhide work happens in UnhideGrantListener, which receives the activity and
                // this dialog boxed in a Ref.ObjectRef.
                btnGranted.setOnClickListener(UnhideGrantListener(target, Ref.ObjectRef<Dialog>().also { it.element = dialog }))

                dialog.show()
            }
            // delete Files
            7 -> {
                target as VideoActivity

                VideoActivity.hiddenDir

                // Shared by the two option listeners;
                // it starts false whatever the option icons first show.
                var isRefresh = false

                val dialog = Dialog(target, R.style.Theme_Dialog)

                dialog.setContentView(R.layout.dialog_delete_attention)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val cancelBtn: TextView = dialog.findViewById(R.id.txt_cancel)
                val option1: ImageView = dialog.findViewById(R.id.img_1)
                val option2: ImageView = dialog.findViewById(R.id.img_2)
                val deleteBtn: TextView = dialog.findViewById(R.id.txt_grant)

                cancelBtn.setOnClickListener {
                    dialog.dismiss()
                }

                deleteBtn.setOnClickListener {
                    // The dialog closes before RecycleVideosTask starts on the activity's current
                    // selectedPaths list.
                    dialog.dismiss()


                    target.RecycleVideosTask(target.selectedPaths).execute()
                }

                option1.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The two icons act as a radio pair: each click flips this icon's tag
                        // between 1 and 0 and shows the other icon in the opposite state. Until
                        // this listener has set an integer tag, the comparison fails, so the first
                        // click always selects this option.
                        if (option1.getTag() === 1) {
                            isRefresh = false
                            option1.setTag(0)
                            option1.setImageResource(R.drawable.ic_circle_unselected)
                            option2.setImageResource(R.drawable.ic_circle_selected)
                        } else {
                            isRefresh = true
                            option1.setTag(1)
                            option1.setImageResource(R.drawable.ic_circle_selected)
                            option2.setImageResource(R.drawable.ic_circle_unselected)
                        }
                    }
                })

                option2.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The same toggle as option1, with the roles of the two icons swapped.
                        if (option2.getTag() === 1) {
                            isRefresh = false
                            option2.setTag(0)
                            option2.setImageResource(R.drawable.ic_circle_unselected)
                            option1.setImageResource(R.drawable.ic_circle_selected)
                        } else {
                            isRefresh = true
                            option2.setTag(1)
                            option2.setImageResource(R.drawable.ic_circle_selected)
                            option1.setImageResource(R.drawable.ic_circle_unselected)
                        }
                    }
                })

                dialog.show()
            }
            //Select
            8 -> {
                target as VideoActivity
                // Enters selection mode. The delete header and delete views are shown, the action
                // menu is set to GONE so it takes no space, and the main header is made INVISIBLE
                // so it keeps its space. Each view is touched only if the activity holds it.
                val deleteHeader = target.deleteHeader
                if (deleteHeader != null) {
                    deleteHeader.setVisibility(View.VISIBLE)
                }
                val deleteView = target.deleteViews
                if (deleteView != null) {
                    deleteView.setVisibility(View.VISIBLE)
                }
                val actionMenu = target.actionMenu
                if (actionMenu != null) {
                    actionMenu.setVisibility(View.GONE)
                }
                val mainHeader = target.mainHeader
                if (mainHeader != null) {
                    mainHeader.setVisibility(View.INVISIBLE)
                }
                val mediaAdapter = target.adapter
                if (mediaAdapter != null){
                    mediaAdapter.setSelected(true)
                }

            }
            // toggle between list and grid layout
            9 -> {
                target as VideoActivity
                // The stored "video_layout" value picks the direction. 0 or absent (the default is
                // 0) switches to list mode 1, and any other value switches back to grid mode 0. If
                // prefs is null, null == 0 is false, so the grid branch runs.
                if (target.prefs?.getInt("video_layout", 0) == 0) {
                    target.layoutMode = 1
                    target.prefsEditor?.putInt("video_layout", 1)
                    target.prefsEditor?.apply()
                    target.prefsEditor?.commit()

                    target.gridButton?.setImageResource(R.drawable.ic_list_show)
                    target.recyclerView?.setLayoutManager(LinearLayoutManager(target, RecyclerView.VERTICAL, false))
                    // A new adapter is built instead of reusing the old one, so the new layoutMode
                    // reaches it through its constructor.
                    target.adapter = MediaAdapter2(
                        target,
                        target.videoItems,
                        target.screenWidth,
                        target.layoutMode,
                        target
                    )
                    target.recyclerView?.setAdapter(target.adapter)
                } else {
                    target.layoutMode = 0
                    target.prefsEditor?.putInt("video_layout", 0)
                    target.prefsEditor?.apply()
                    target.prefsEditor?.commit()

                    target.gridButton?.setImageResource(R.drawable.ic_grid_show)
                    // Grid mode shows three columns.
                    target.recyclerView?.setLayoutManager(GridLayoutManager(target, 3))
                    target.adapter = MediaAdapter2(
                        target,
                        target.videoItems,
                        target.screenWidth,
                        target.layoutMode,
                        target

                    )
                    target.recyclerView?.setAdapter(target.adapter)
                }
            }
            10 -> {
                target as VideoActivity
                val menu = target.actionMenu
                if (menu != null) {
                    menu.close(true)
                }
                // Does what code 2 does, but closes the action menu first.
                target.exitSelectionMode()
            }
        }
    }
}
