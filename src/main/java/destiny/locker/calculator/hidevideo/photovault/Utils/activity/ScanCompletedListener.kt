package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.media.MediaScannerConnection
import android.net.Uri

/**
 * One shared stateless instance serves as the callback for every scan request.
 */
object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // Called when the media scanner has finished scanning the file; nothing to do here.
    }
}
