/*
 * Click listener that dismisses whichever dialog a shared holder contains.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref.ObjectRef

class DismissDialogListener(val dialogHolder: ObjectRef<Dialog>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Read on click, so the holder may be filled after construction.
        dialogHolder.element.dismiss()
    }
}
