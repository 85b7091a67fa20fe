package unnamed

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoShowActivity

/**
 * The vault's delete dialog. Kind 0 is "delete": it closes the dialog and moves to the recycle bin
 * the photo vault's selection, or in VideoShowActivity the item on the page being shown. Kinds 1
 * and 2 are the two choice marks: the tapped one is checked, the other cleared, and the shared flag
 * records whether the second choice is on.
 */
class DeleteDialogClickListener private constructor(
    val kind: Int,
    val activity: ImageActivity?,
    val flag: Ref.BooleanRef,
    val dialogHolder: Ref.ObjectRef<Dialog>?,
    val mark: Ref.ObjectRef<ImageView>?,
    val otherMark: Ref.ObjectRef<ImageView>?,
    val showActivity: VideoShowActivity?
) : View.OnClickListener {

    /**
     * Each constructor fills only the fields its kind uses; the rest stay null.
     */
    constructor(kind: Int, activity: ImageActivity, flag: Ref.BooleanRef, dialogHolder: Ref.ObjectRef<Dialog>) :
            this(kind, activity, flag, dialogHolder, null, null, null)

    constructor(kind: Int, showActivity: VideoShowActivity, flag: Ref.BooleanRef, dialogHolder: Ref.ObjectRef<Dialog>) :
            this(kind, null, flag, dialogHolder, null, null, showActivity)

    constructor(kind: Int, flag: Ref.BooleanRef, mark: Ref.ObjectRef<ImageView>, otherMark: Ref.ObjectRef<ImageView>) :
            this(kind, null, flag, null, mark, otherMark, null)

    override fun onClick(view: View) {
        // Kind 0 needs a dialog holder, and it needs an ImageActivity unless showActivity is set.
        if (kind == 0) {
            dialogHolder!!.element.dismiss()
            if (showActivity != null) {
                // The item on the page being shown goes to the recycle bin.
                showActivity.isUpdated = true
                if (showActivity.viewPager != null) {
                    // Read again from the pager so the page now shown is used, even if the user
                    // swiped after the dialog opened.
                    showActivity.currentPosition = showActivity.viewPager!!.currentItem
                }
                showActivity.UnhideVideoTask(showActivity.videos[showActivity.currentPosition].path).execute()
            } else {
                activity!!.RecycleBinTask(activity.selectedPaths).execute()
            }
        } else {
            // Kind 1 clears the flag and kind 2 sets it.
            flag.element = kind == 2
            // mark is the tapped choice and otherMark the other one, so exactly one of the two is
            // checked.
            mark!!.element.setImageResource(R.drawable.ic_circle_selected)
            otherMark!!.element.setImageResource(R.drawable.ic_circle_unselected)
        }
    }
}
