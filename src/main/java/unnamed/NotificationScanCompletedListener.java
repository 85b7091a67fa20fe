package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Once the media scanner has indexed the chosen song, makes it the phone's default notification sound.
 */
public final class NotificationScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public NotificationScanCompletedListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan fails, and the default notification sound is then left as it
        // was.
        if (uri != null) {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, uri);
        }
    }
}
