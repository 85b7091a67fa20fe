/*
 * Handles a click in a capture dialog of MainFragment: kind 0 starts the camera for a still photo
 * and kind 1 starts video recording. Each writes into a file shared through FileProvider, using
 * the package name plus .provider as the authority. The photo target comes from the fragment's
 * createImageFile, while the video target is built here in a MyCameraVideo folder under the public
 * Pictures directory. Results return to the fragment under request codes 60 and 70, and every path
 * that returns normally dismisses the dialog.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

final public class CaptureClickListener3 implements View.OnClickListener {
    public final Object owner;
    public final Object dialog;
    public final int kind;


        public CaptureClickListener3(int kind, Object owner, Object dialog) {
            this.kind = kind;
          this.owner = owner;
          this.dialog = dialog;
        }

        @Override
        public final void onClick(View v) {
        Uri videoURI = null;
        File photoFile = null;
        // Any kind other than 0 or 1 reaches throw null, which raises a NullPointerException.
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            MainFragment owner = (MainFragment) this.owner;

            Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
            // The folder is created on first use; if it is missing and mkdirs fails, a toast is
            // shown and no file is made.
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraVideo");

            File videoFile;
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                FragmentActivity context = owner.getActivity();
                Intrinsics.checkNotNull(context);
                Toast.makeText(context, "Failed to create directory MyCameraVideo.", Toast.LENGTH_LONG).show();
                videoFile = null;
            } else {
                Date myDate = new Date();
                // Names the file VID_, then the local time in yyyyMMdd_HHmmss form, then .mp4, so
                // two clicks within the same second map to the same path.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(myDate.getTime());
                videoFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
                String absolutePath = videoFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "mediaFile.absolutePath");
                // Stored before the recorder starts so the fragment can find the recording when
                // the result comes back.
                owner.videoPath = absolutePath;
            }

            // Continue only if the mediaFile was successfully created
            if (videoFile != null) {
                FragmentActivity context = owner.getActivity();
                Intrinsics.checkNotNull(context);
                Activity activity = owner.getActivity();
                Intrinsics.checkNotNull(activity);
                videoURI = FileProvider.getUriForFile(context, activity.getPackageName() + ".provider", videoFile);
            }
            // Without a target folder there is nothing to record into: the toast above is all.
            if (videoURI == null) {
                ((Dialog) dialog).dismiss();
                return;
            }
            Intrinsics.checkNotNull(videoURI);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI);
            // A quality extra of 1 asks the recorder for high quality.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            owner.startActivityForResult(intent, 70);
            ((Dialog) dialog).dismiss();
            return;
        }
        MainFragment owner = (MainFragment) this.owner;
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        Activity activity = owner.getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                if (false) {
                    throw (IOException) null;
                }
                // An IOException from createImageFile is swallowed below and leaves photoFile
                // null, so no camera is launched and the dialog just closes; the same happens when
                // no camera activity resolves.
                photoFile = owner.createImageFile();
            } catch (IOException ex) {
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                FragmentActivity context = owner.getActivity();
                Intrinsics.checkNotNull(context);
                Activity hostActivity = owner.getActivity();
                Intrinsics.checkNotNull(hostActivity);
                Intrinsics.checkNotNullExpressionValue(hostActivity, "activity!!");
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, hostActivity.getPackageName() + ".provider", photoFile));
                owner.startActivityForResult(takePictureIntent, 60);
            }
        }
        ((Dialog) dialog).dismiss();
    }
    }
