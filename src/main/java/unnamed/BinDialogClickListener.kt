package unnamed

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.RecyclerActivity

/**
 * The two buttons of the recycle bin's "delete permanently" dialog: 0 cancels, 1 deletes the
 * selection; both close the dialog.
 */
class BinDialogClickListener(val action: Int, val activity: RecyclerActivity, val dialogHolder: Ref.ObjectRef<Dialog>) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Dismissed first, for both buttons, so the dialog is gone before the delete task starts.
        dialogHolder.element.dismiss()
        // Any action other than 1 only closes the dialog.
        if (action == 1) {
            activity.DeleteTask(activity).execute()
        }
    }
}
