package unnamed

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity

/**
 * "Unhide" in the photo vault's unhide dialog: closes the dialog and decodes the selected photos
 * back to the gallery.
 */
class UnhideDialogConfirmListener(val activity: ImageActivity, val dialogHolder: Ref.ObjectRef<Dialog>) :
    View.OnClickListener {

    override fun onClick(view: View) {
        dialogHolder.element.dismiss()
        // The task receives the activity's own selectedPaths, not a snapshot taken here.
        activity.DecryptTask(activity.selectedPaths, activity).execute()
    }
}
