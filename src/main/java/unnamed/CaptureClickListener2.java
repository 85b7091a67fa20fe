/*
 * Click handler for a dialog that starts camera capture for an ImageVideoActivity; classId picks
 * still image (0) or video (1). Each branch builds a capture Intent and puts a FileProvider
 * content URI in the "output" extra, so the camera writes into a file the app names. It then
 * starts the camera for a result and dismisses the dialog. The two request codes let the activity
 * tell image results from video results.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class CaptureClickListener2 implements View.OnClickListener {
    public final int classId;
    public final Object activity;
    public final Object dialog;

    public CaptureClickListener2(int classId, Object activity, Object dialog) {
        this.classId = classId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int id = this.classId;
        Object dialogRef = this.dialog;
        Object activityRef = this.activity;
        switch (id) {
            case 0:
                ImageVideoActivity activity = (ImageVideoActivity) activityRef;
                Objects.requireNonNull(activity);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // resolveActivity returns null when no app handles the intent; in that case
                // nothing is started and only the dialog closes.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    File file = null;
                    try {
                        // keeps the IOException catch valid for the compiler
                        if (false) {
                            throw (IOException) null;
                        }
                        // If the file cannot be created, file stays null and the camera is not
                        // launched.
                        file = activity.createTempImageFile();
                    } catch (IOException e) {
                    }
                    if (file != null) {
                        // The authority is the package name plus ".provider". It must match a
                        // FileProvider declared for the app, or getUriForFile throws
                        // IllegalArgumentException.
                        intent.putExtra(
                                "output",
                                FileProvider.getUriForFile(
                                        activity,
                                        activity.getPackageName() + ".provider",
                                        file));
                        // 60 is the request code returned with the image capture result.
                        activity.startActivityForResult(
                                intent,
                                60);
                    }
                }
                ((Dialog) dialogRef).dismiss();
                return;
            case 1:
                ImageVideoActivity activity2 = (ImageVideoActivity) activityRef;
                Objects.requireNonNull(activity2);

                Intent values = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Videos go into a MyCameraVideo folder under the public Pictures directory, which
                // is created the first time it is needed.
                File mediaStorageDir = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraVideo");
                File file2 = null;
                // If the folder is missing and mkdirs fails, a toast is shown and file2 stays
                // null, so no URI is built.
                if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                    Toast.makeText(activity2, "Failed to create directory MyCameraVideo.", Toast.LENGTH_LONG).show();
                } else {
                    Date date = new Date();
                    String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date.getTime());
                    file2 = new File(mediaStorageDir.getPath() + File.separator + "VID_" + format + ".mp4");
                    String absolutePath = file2.getAbsolutePath();
                    // The path is stored on the activity before capture, so the activity can
                    // locate the file when the recording result comes back.
                    activity2.capturedVideoPath = absolutePath;
                }

                Uri videoUri = file2 != null ?
                        FileProvider.getUriForFile(activity2,
                                activity2.getPackageName() + ".provider", file2) :
                        null;

                // With no target file, the dialog closes and no recording starts.
                if (videoUri == null) {
                    ((Dialog) dialogRef).dismiss();
                    return;
                }
                values.putExtra("output", videoUri);
                // EXTRA_VIDEO_QUALITY 1 requests high quality; 0 would request low quality.
                values.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                activity2.startActivityForResult(values, 70);
                ((Dialog) dialogRef).dismiss();
                return;
            default:
                // Any classId other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
