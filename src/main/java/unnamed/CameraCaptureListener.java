/*
 * Click handler for the two choices of a capture dialog on CameraFragment: action 0 launches a
 * camera app for a still photo and action 1 launches one for a video. Each case makes a target
 * file, wraps it in a FileProvider content URI under the authority '<package>.provider', passes
 * that as the output extra, and starts the capture for a result. Photos use request code 60 and
 * videos use 70. The dialog is dismissed on every path of both cases, whether or not a capture
 * starts.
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

public final class CameraCaptureListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object dialog;

    @Override
    public final void onClick(View v) {
        Uri uri = null;
        File file = null;
        switch (this.action) {
            case 0: {
                CameraFragment fragment = (CameraFragment) this.target;
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                Activity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                // The capture starts only when some installed app can handle the intent; otherwise
                // the dialog just closes.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    try {
                        // Lets the IOException handler compile when no checked exception is declared
                        if (false) {
                            throw (IOException) null;
                        }
                        // If the image file cannot be created, file stays null and the launch is
                        // skipped without any message.
                        file = fragment.createImageFile();
                    } catch (IOException ignored) {
                        file = null;
                    }
                    if (file != null) {
                        FragmentActivity host = fragment.getActivity();
                        Intrinsics.checkNotNull(host);
                        Activity hostActivity = fragment.getActivity();
                        Intrinsics.checkNotNull(hostActivity);
                        intent.putExtra("output", FileProvider.getUriForFile(host, hostActivity.getPackageName() + ".provider", file));
                        fragment.startActivityForResult(intent, 60);
                    }
                }
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 1: {
                CameraFragment fragment = (CameraFragment) this.target;
                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                // Videos go to a MyCameraVideo folder under the shared Pictures directory, which
                // is created on first use.
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraVideo");
                File videoFile;
                // When the folder is missing and cannot be made, a long toast is shown and
                // videoFile stays null, which leaves uri null below.
                if (!directory.exists() && !directory.mkdirs()) {
                    FragmentActivity host = fragment.getActivity();
                    Intrinsics.checkNotNull(host);
                    Toast.makeText(host, "Failed to create directory MyCameraVideo.", 1).show();
                    videoFile = null;
                } else {
                    Date date = new Date();
                    // The stamp follows yyyyMMdd_HHmmss, so the name is 'VID_', then 15
                    // characters, then '.mp4'.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(Long.valueOf(date.getTime()));
                    videoFile = new File(directory.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
                    String absolutePath = videoFile.getAbsolutePath();
                    // The absolute path is stored on the fragment before the capture app is
                    // launched.
                    fragment.videoPath = absolutePath;
                }
                if (videoFile != null) {
                    FragmentActivity host = fragment.getActivity();
                    Intrinsics.checkNotNull(host);
                    Activity hostActivity = fragment.getActivity();
                    Intrinsics.checkNotNull(hostActivity);
                    uri = FileProvider.getUriForFile(host, hostActivity.getPackageName() + ".provider", videoFile);
                }
                // Without a target folder there is nothing to record into: the toast above is all.
                if (uri == null) {
                    ((Dialog) this.dialog).dismiss();
                    return;
                }
                Intrinsics.checkNotNull(uri);
                intent.putExtra("output", uri);
                // A quality value of 1 asks the capture app for high quality.
                intent.putExtra("android.intent.extra.videoQuality", 1);
                fragment.startActivityForResult(intent, 70);
                ((Dialog) this.dialog).dismiss();
                return;
            }
            default:
                throw null;
        }
    }

    /**
     * The target must be a CameraFragment and the dialog must be a Dialog, because onClick casts
     * both of them.
     */
    public CameraCaptureListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.dialog = obj2;
    }
}
