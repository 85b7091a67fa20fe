package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Once the media scanner has indexed the chosen song, makes it the phone's default alarm sound.
 */
public final class AlarmScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public AlarmScanCompletedListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner passes a null uri when it could not index the file; the alarm sound is then
        // left as it was.
        if (uri != null) {
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, uri);
        }
    }
}
