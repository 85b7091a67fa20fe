/*
 * Routes taps on the camera page's four tiles using a tile number fixed at construction. Tiles 0,
 * 2 and 3 each build an Intent and pass it to InterstitialAdManager.showInterstitialThenStart
 * instead of starting it directly. Tile 1 builds a dialog whose buttons get their own listeners,
 * so the capture itself is left to CameraCaptureListener. A fragment no longer attached to an
 * activity ignores the tap.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AlertViewActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.BreakInAlertActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FileMangerActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MusicActivity;

/**
 * Tiles of the CameraFragment page: 0 music, 1 the photo/video capture dialog, 2 the file manager,
 * 3 the break-in alerts (the list when alerts are on, the on/off screen otherwise).
 */
public final class LayoutClickListener implements View.OnClickListener {
    public final int tile;
    public final CameraFragment fragment;

    public LayoutClickListener(int tile, CameraFragment fragment) {
        this.tile = tile;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached. Returning here avoids building
        // intents or a dialog without a context.
        if (activity == null) {
            return;
        }
        switch (tile) {
            case 0:
                // The cast requires the hosting activity to be a BaseActivity. Any other host
                // throws ClassCastException here, and the same applies to tiles 2 and 3.
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity,
                        new Intent(activity, MusicActivity.class));
                break;
            case 1:
                Dialog dialog = new Dialog(activity);
                View content = LayoutInflater.from(activity).inflate(R.layout.dialog_option, (ViewGroup) null);
                dialog.setContentView(content);
                dialog.show();
                Window window = dialog.getWindow();
                if (window != null) {
                    // The background is set only after show, and only when the dialog has a
                    // window; it becomes a plain color drawable made from R.color.tr.
                    window.setBackgroundDrawable(new ColorDrawable(fragment.getResources().getColor(R.color.tr)));
                }
                LinearLayout close = content.findViewById(R.id.linear_close);
                LinearLayout photos = content.findViewById(R.id.linear_photos);
                LinearLayout videos = content.findViewById(R.id.linear_videos);
                close.setOnClickListener(new DismissClickListener(dialog));
                // The close button and both capture listeners share this one dialog instance. The
                // first argument, 0 or 1, is all that tells the two capture listeners apart.
                photos.setOnClickListener(new CameraCaptureListener(0, fragment, dialog));
                videos.setOnClickListener(new CameraCaptureListener(1, fragment, dialog));
                break;
            case 2:
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity,
                        new Intent(activity, FileMangerActivity.class));
                break;
            case 3:
                SharedPreferences prefs = fragment.getPrefs();
                // A null preferences object or an unset "alert" key counts as off and opens
                // BreakInAlertActivity. Only a stored true opens AlertViewActivity.
                Class<?> target = prefs != null && prefs.getBoolean("alert", false)
                        ? AlertViewActivity.class : BreakInAlertActivity.class;
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity,
                        new Intent(activity, target));
                break;
            default:
                // Any other tile number does nothing.
                break;
        }
    }
}
