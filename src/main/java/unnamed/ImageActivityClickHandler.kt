/*
 * Runs one of several toolbar, menu and dialog actions on the ImageActivity passed as target,
 * chosen by the integer actionId fixed when the listener is built. Every branch casts target to
 * ImageActivity, so any other target throws ClassCastException on click. The dialog branches build
 * a Dialog, wrap it in a Kotlin Ref holder and give that same holder to each button listener, so
 * all of them work on one dialog instance. The other branches read and replace state kept on the
 * activity, such as selectedPaths, layoutMode, adapter and the view visibilities that mark
 * selection mode.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.inputmethod.InputMethodManager

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageGalleryActivity

import java.io.File
import java.io.IOException

import kotlin.jvm.internal.Ref
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.DismissDialogListener as UnhideDialogCancelListener
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.DismissDialogListener as DeleteDialogCancelListener

/**
 * actionId must be one of the values handled below; any other value throws NullPointerException
 * from the else branch.
 */
class ImageActivityClickHandler(val actionId: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {

        when (actionId) {
            1 -> {
                val act = target as ImageActivity

                // If fabMenu is null the safe call is skipped and the rest of the branch still
                // runs.
                act.fabMenu?.close(true)

                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // resolveActivity returns null when no installed app handles image capture, and
                // then the click does nothing.
                if (intent.resolveActivity(act.packageManager) != null) {
                    // Create the File where the photo should go
                    var photoFile: File?
                    try {
                        // An IOException leaves photoFile null, so the camera is not launched.
                        photoFile = act.createTempImageFile()
                    } catch (ex: IOException) {
                        photoFile = null
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // getUriForFile throws IllegalArgumentException unless a FileProvider with
                        // the authority packageName + ".provider" is declared and its paths cover
                        // photoFile.
                        intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(
                                act,
                                act.packageName + ".provider",
                                photoFile
                            )
                        )
                        // The activity tells this result apart by request code 30, and gallery
                        // results by 10.
                        act.startActivityForResult(intent, 30)
                    }
                }
            }

            0 -> {
                val act = target as ImageActivity

                act.fabMenu?.close(true)

                val galleryIntent = Intent(act, ImageGalleryActivity::class.java)
                act.startActivityForResult(galleryIntent, 10)
            }

            10 -> {
                val act = target as ImageActivity

                act.fabMenu?.close(true)

                // Unlike branch 2, this branch closes the floating menu before leaving selection
                // mode.
                act.exitSelectionMode()
            }

            8 -> {
                val act = target as ImageActivity

                // These steps enter selection mode: they show the delete header and views, hide
                // the floating menu and the main header, and tell the adapter to show selection.
                act.deleteHeaderLayout?.visibility = View.VISIBLE
                act.deleteViewsLayout?.visibility = View.VISIBLE
                act.fabMenu?.visibility = View.GONE
                // INVISIBLE keeps the header's layout space, while GONE on fabMenu removes the
                // menu's space too.
                act.mainHeaderLayout?.visibility = View.INVISIBLE
                act.adapter?.setSelected(true)
            }

            2 -> {
                val act = target as ImageActivity

                act.exitSelectionMode()
            }

            6 -> {
                val act = target as ImageActivity

                // The ObjectRef holder lets both button listeners reach this dialog after onClick
                // returns.
                val dialogHolder = Ref.ObjectRef<Dialog>()
                dialogHolder.element = Dialog(act, R.style.Theme_Dialog)
                dialogHolder.element.setContentView(R.layout.dialog_unhide)
                dialogHolder.element.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val cancel = dialogHolder.element.findViewById<View>(R.id.txt_cancel) as TextView
                val grant = dialogHolder.element.findViewById<View>(R.id.txt_grant) as TextView

                cancel.setOnClickListener(UnhideDialogCancelListener(dialogHolder))
                grant.setOnClickListener(UnhideDialogConfirmListener(act, dialogHolder))

                dialogHolder.element.show()
            }

            9 -> {
                val act = target as ImageActivity

                // If prefs is null the call yields null, which is not 0, so the else branch
                // switches to the grid.
                if (act.prefs?.getInt(
                        "image_layout", 0
                    ) == 0
                ) {

                    // For example, a stored value of 0 or no stored value switches to list mode 1
                    // and saves 1, and the next click saves 0 again.
                    act.layoutMode = 1
                    act.prefsEditor?.putInt("image_layout", 1)
                    act.prefsEditor?.apply()
                    act.prefsEditor?.commit()

                    act.gridIcon?.setImageResource(R.drawable.ic_list_show)

                    act.recyclerView?.layoutManager =
                        LinearLayoutManager(act, RecyclerView.VERTICAL, false)
                    // The adapter is rebuilt and set again because layoutMode is passed only to
                    // its constructor.
                    act.adapter = MediaAdapter2(
                        act,
                        act.imageItems,
                        act.screenWidth,
                        act.layoutMode,
                        act
                    )
                    act.recyclerView?.adapter = act.adapter

                } else {

                    act.layoutMode = 0
                    act.prefsEditor?.putInt("image_layout", 0)
                    act.prefsEditor?.apply()
                    act.prefsEditor?.commit()

                    act.gridIcon?.setImageResource(R.drawable.ic_grid_show)

                    // Grid mode shows 3 columns.
                    act.recyclerView?.layoutManager = GridLayoutManager(act, 3)
                    act.adapter = MediaAdapter2(
                        act,
                        act.imageItems,
                        act.screenWidth,
                        act.layoutMode,
                        act
                    )
                    act.recyclerView?.adapter = act.adapter
                }
            }

            3 -> {
                val act = target as ImageActivity

                // The list is replaced before the check, so the checked branch leaves nothing
                // selected.
                act.selectedPaths = ArrayList()

                // constantState comparison tells whether the icon currently shows the checked
                // drawable.
                if (act.deleteOptionIcon?.drawable?.constantState == act.resources.getDrawable(R.drawable.ic_checked).constantState) {
                    act.deleteOptionIcon?.setImageResource(R.drawable.ic_circle_unselected_track)
                } else {
                    // Adds every item's path, selecting all of imageItems.
                    for (index in act.imageItems.indices) {
                        act.selectedPaths.add("${act.imageItems[index]!!.path}")
                    }
                    act.deleteOptionIcon?.setImageResource(R.drawable.ic_checked)
                }

                // With 5 images this shows "5 / 5" after selecting all or "0 / 5" after clearing.
                act.selectCountText?.text = "${act.selectedPaths.size} / ${act.imageItems.size}"

                // The action buttons are updated from the new selectedPaths before the grid
                // redraws.
                act.updateActionButtons()

                act.adapter?.notifyDataSetChanged()
            }

            4 -> {
                val act = target as ImageActivity

                // Expects at least one selected path, since selectedPaths[0] throws on an empty
                // list; only the first selected path is renamed.
                val f = File(act.selectedPaths[0].toString())
                val absFileName = f.name
                // substringBefore cuts at the first dot, so "IMG.1.jpg" gives "IMG".
                val fileSimpleName = absFileName.substringBefore(".")
                val location = File(act.selectedPaths[0].toString()).absolutePath

                val renameDialogHolder = Ref.ObjectRef<Dialog>()
                renameDialogHolder.element = Dialog(act, R.style.Theme_Dialog)
                renameDialogHolder.element.setContentView(R.layout.dialog_rename)

                val okBtn = renameDialogHolder.element.findViewById<View>(R.id.txt_ok) as TextView
                val cancelBtn = renameDialogHolder.element.findViewById<View>(R.id.txt_cancel) as TextView
                val edtText = renameDialogHolder.element.findViewById<TextView>(R.id.edit_text)

                // The holder passes one InputMethodManager to both the cancel and the OK listener.
                val imm2 = Ref.ObjectRef<InputMethodManager>()
                val service = act.getSystemService(Context.INPUT_METHOD_SERVICE)
                imm2.element = service as InputMethodManager

                if (edtText != null) {
                    // SHOW_FORCED opens the soft keyboard for typing the new name.
                    imm2.element.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    edtText.requestFocus()
                }

                // The field starts with the current name without its extension.
                edtText.text = "$fileSimpleName"

                renameDialogHolder.element.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                renameDialogHolder.element.show()

                cancelBtn.setOnClickListener(
                    RenameCancelClickListener(
                        edtText,
                        imm2,
                        renameDialogHolder
                    )
                )
                // The OK listener receives the old absolute path and old short name along with the
                // field.
                okBtn.setOnClickListener(
                    ImageRenameClickListener(
                        act,
                        edtText,
                        location,
                        fileSimpleName,
                        imm2,
                        renameDialogHolder
                    )
                )
            }

            7 -> {
                val act = target as ImageActivity

                // This flag starts false and is shared by the confirm button and both image
                // listeners, so a change made by one is seen by the others.
                val checkedRequest = Ref.BooleanRef()
                checkedRequest.element = false

                val dialogHolder = Ref.ObjectRef<Dialog>()
                dialogHolder.element = Dialog(act, R.style.Theme_Dialog)

                dialogHolder.element.setContentView(R.layout.dialog_delete_attention)
                dialogHolder.element.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val cancel = dialogHolder.element.findViewById<View>(R.id.txt_cancel) as TextView

                val imgChecked1Holder = Ref.ObjectRef<ImageView>()
                imgChecked1Holder.element = dialogHolder.element.findViewById<View>(R.id.img_1) as ImageView
                val imgChecked2Holder = Ref.ObjectRef<ImageView>()
                imgChecked2Holder.element = dialogHolder.element.findViewById<View>(R.id.img_2) as ImageView

                val grant = dialogHolder.element.findViewById<View>(R.id.txt_grant) as TextView


                cancel.setOnClickListener(DeleteDialogCancelListener(dialogHolder))
                grant.setOnClickListener(
                    DeleteDialogClickListener(0, act, checkedRequest, dialogHolder)
                )
                // Both image listeners use the same constructor, with this image first for mode 1
                // and the holders swapped for mode 2 below.
                imgChecked1Holder.element.setOnClickListener(
                    DeleteDialogClickListener(
                        1,
                        checkedRequest,
                        imgChecked1Holder,
                        imgChecked2Holder
                    )
                )
                imgChecked2Holder.element.setOnClickListener(
                    DeleteDialogClickListener(
                        2,
                        checkedRequest,
                        imgChecked2Holder,
                        imgChecked1Holder
                    )
                )

                dialogHolder.element.show()
            }

            5 -> {
                val act = target as ImageActivity


                // The fragment receives the activity's prefs and screenWidth when it is created.
                val mFragment = FolderSheetFragment(
                    act.prefs,
                    act,
                    act.screenWidth
                )
                // The fragment is added to the activity's supportFragmentManager under the tag
                // "folder_display".
                mFragment.show(act.supportFragmentManager, "folder_display")
            }

            else -> throw NullPointerException()
        }

    }
}
