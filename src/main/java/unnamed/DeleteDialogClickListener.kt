package unnamed

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoShowActivity
import kotlin.jvm.internal.Ref

/**
 * The views of dialog_delete_attention. Kind 0 (txt_grant) takes (host, flag, dialog): it closes
 * the dialog and moves the host's item(s) to the recycle bin; for VideoShowActivity the item on
 * the page being shown. Kinds 1 and 2 (img_1, img_2) take (flag, this image, the other image) and
 * work as a radio pair: this one is marked selected, the other unselected, and the flag flips.
 */
class DeleteDialogClickListener(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (third as Ref.ObjectRef<Dialog>).element.dismiss()
                val host = first
                if (host is VideoShowActivity) {
                    host.isUpdated = true
                    if (host.viewPager != null) {
                        host.currentPosition = host.viewPager!!.currentItem
                    }
                    host.UnhideVideoTask(host.videos[host.currentPosition].path).execute()
                } else if (host is ImageActivity) {
                    host.RecycleBinTask(host.selectedPaths).execute()
                }
            }
            else -> {
                val flag = first as Ref.BooleanRef
                @Suppress("UNCHECKED_CAST")
                val self = second as Ref.ObjectRef<ImageView>
                @Suppress("UNCHECKED_CAST")
                val other = third as Ref.ObjectRef<ImageView>
                self.element.setImageResource(R.drawable.ic_circle_selected)
                other.element.setImageResource(R.drawable.ic_circle_unselected)
                flag.element = !flag.element
            }
        }
    }
}
