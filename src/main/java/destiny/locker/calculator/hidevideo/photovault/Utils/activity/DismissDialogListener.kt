package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.app.Dialog
import android.view.View
import unnamed.ArtworkHolder

class DismissDialogListener(val dialogHolder: ArtworkHolder<Dialog>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogHolder.value.dismiss()
    }
}
