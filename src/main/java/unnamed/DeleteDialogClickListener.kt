package unnamed

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity

/**
 * The photo vault's delete dialog. Kind 0 is "delete": it closes the dialog and moves the selection
 * to the recycle bin. Kinds 1 and 2 are the two choice marks: the tapped one is checked, the other
 * cleared, and the shared flag records whether the second choice is on.
 */
class DeleteDialogClickListener private constructor(
    val kind: Int,
    val activity: ImageActivity?,
    val flag: Ref.BooleanRef,
    val dialogHolder: Ref.ObjectRef<Dialog>?,
    val mark: Ref.ObjectRef<ImageView>?,
    val otherMark: Ref.ObjectRef<ImageView>?
) : View.OnClickListener {

    constructor(kind: Int, activity: ImageActivity, flag: Ref.BooleanRef, dialogHolder: Ref.ObjectRef<Dialog>) :
            this(kind, activity, flag, dialogHolder, null, null)

    constructor(kind: Int, flag: Ref.BooleanRef, mark: Ref.ObjectRef<ImageView>, otherMark: Ref.ObjectRef<ImageView>) :
            this(kind, null, flag, null, mark, otherMark)

    override fun onClick(view: View) {
        if (kind == 0) {
            dialogHolder!!.element.dismiss()
            activity!!.RecycleBinTask(activity.selectedPaths).execute()
        } else {
            flag.element = kind == 2
            mark!!.element.setImageResource(R.drawable.ic_circle_selected)
            otherMark!!.element.setImageResource(R.drawable.ic_circle_unselected)
        }
    }
}
