package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MusicActivity;

import java.util.List;

/**
 * Answer to the music screen's permission request: loads the songs once everything is granted,
 * and sends the user to the app's settings page when a permission was denied for good (the
 * screen reloads in onActivityResult).
 */
public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final MusicActivity activity;

    public StoragePermissionListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // SongLoadTask is an inner class, so it needs this activity instance.
            activity.new SongLoadTask().execute();
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            // A plain refusal does nothing. Only a permanent one leads to settings, since the
            // system dialog no longer appears for it.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // The result returns to MusicActivity.onActivityResult with request code 101.
            activity.startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
