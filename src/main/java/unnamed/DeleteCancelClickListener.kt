package unnamed

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Cancel button of a confirm dialog (delete, unhide): closes the dialog held in the holder.
 */
class DeleteCancelClickListener(val dialogHolder: Ref.ObjectRef<Dialog>) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog is read from the holder at click time, so the holder must be filled by then.
        dialogHolder.element.dismiss()
    }
}
