/*
 * Handles the two buttons of a capture chooser dialog on a PlusFragment. Code 0 starts photo
 * capture into a file from createImageFile, with request code 60. Code 1 builds a timestamped .mp4
 * path under the public Pictures/MyCameraVideo folder, stores it on the fragment and starts video
 * capture with request code 70. Both hand the camera app a FileProvider URI under the authority
 * "<package name>.provider". The dialog is dismissed on every path through either case.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class CaptureClickListener implements View.OnClickListener {
    /**
     * Dialog that hosts the buttons; it is dismissed after the click whatever the outcome.
     */
    public final Object dialog;
    public final Object owner;
    /**
     * 0 selects photo capture and 1 selects video capture.
     */
    public final int action;

    @Override
    public final void onClick(View v) {
        File file = null;
        Uri uri = null;
        switch (this.action) {
            case 0:
                PlusFragment fragment = (PlusFragment) this.owner;
                Objects.requireNonNull(fragment);
                Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                Activity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                // Capture only starts when some app can handle the intent; otherwise the click
                // just closes the dialog.
                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        // createImageFile declares no IOException; this keeps the catch legal.
                        if (false) {
                            throw (IOException) null;
                        }
                        file = fragment.createImageFile();
                    } catch (IOException e) {
                    }
                    // A null file, including one left null by a caught IOException, skips the
                    // launch.
                    if (file != null) {
                        FragmentActivity hostActivity = fragment.getActivity();
                        Intrinsics.checkNotNull(hostActivity);
                        Activity packageActivity = fragment.getActivity();
                        Intrinsics.checkNotNull(packageActivity);
                        Intrinsics.checkNotNullExpressionValue(packageActivity, "activity!!");
                        String authority = packageActivity.getPackageName() + ".provider";
                        Uri photoUri = FileProvider.getUriForFile(hostActivity, authority, file);
                        // "output" is the MediaStore extra that tells the camera app where to
                        // write the picture.
                        takePictureIntent.putExtra("output", photoUri);
                        fragment.startActivityForResult(takePictureIntent, 60);
                    }
                }
                ((Dialog) this.dialog).dismiss();
                break;
            case 1:
                PlusFragment plusFragment = (PlusFragment) this.owner;
                Objects.requireNonNull(plusFragment);
                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                File mediaStorageDir = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraVideo");
                File mediaFile;
                // The folder is created on demand. A Toast of length 1 (long) reports failure and
                // leaves no target file.
                if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                    FragmentActivity toastContext = plusFragment.getActivity();
                    Intrinsics.checkNotNull(toastContext);
                    Toast.makeText(toastContext, "Failed to create directory " + "MyCameraVideo" + '.', 1).show();
                    mediaFile = null;
                } else {
                    Date date = new Date();
                    // The timestamp is the current time formatted as year, month and day digits,
                    // an underscore, then hour, minute and second digits. It gives each recording
                    // its own name.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(Long.valueOf(date.getTime()));
                    mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
                    String absolutePath = mediaFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "mediaFile.absolutePath");
                    // The absolute path is recorded on the fragment before the capture starts.
                    plusFragment.videoPath = absolutePath;
                }
                if (mediaFile != null) {
                    FragmentActivity providerContext = plusFragment.getActivity();
                    Intrinsics.checkNotNull(providerContext);
                    Activity ownerActivity = plusFragment.getActivity();
                    Intrinsics.checkNotNull(ownerActivity);
                    String str2 = ownerActivity.getPackageName() + ".provider";
                    uri = FileProvider.getUriForFile(providerContext, str2, mediaFile);
                }
                // Without a target folder there is nothing to record into: the toast above is all.
                if (uri == null) {
                    ((Dialog) this.dialog).dismiss();
                    break;
                }
                Intrinsics.checkNotNull(uri);
                intent.putExtra("output", uri);
                // Video quality 1 requests high quality.
                intent.putExtra("android.intent.extra.videoQuality", 1);
                plusFragment.startActivityForResult(intent, 70);
                ((Dialog) this.dialog).dismiss();
                break;
            default:
                throw null;
        }
    }

    public CaptureClickListener(int action, Object owner, Object dialog) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }
}
