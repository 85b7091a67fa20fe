package unnamed

import android.app.Dialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Cancel button of dialog_rename: hides the keyboard opened for the name field, then closes the
 * dialog.
 */
class RenameCancelClickListener(
    val editText: TextView,
    val inputManager: Ref.ObjectRef<InputMethodManager>,
    val dialogHolder: Ref.ObjectRef<Dialog>
) : View.OnClickListener {
    override fun onClick(view: View) {
        inputManager.element.hideSoftInputFromWindow(editText.windowToken, 0)
        dialogHolder.element.dismiss()
    }
}
