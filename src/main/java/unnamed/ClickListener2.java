/*
 * The action code fixed at construction chooses the branch. Each code opens its own screen or
 * dialog from the fragment's activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FileMangerActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.GalleryActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MoreAppsActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.NoteActivity;

/**
 * The rows of the "+" sheet (PlusFragment): 0 picks files in the gallery to hide, 1 more apps,
 * 2 the camera (photo or video, then hidden), 3 notes, 4 the file manager. The gallery and camera
 * answer to the sheet, which closes itself on their result; the other rows close it at once.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final int action;
    public final PlusFragment fragment;

    public ClickListener2(int action, PlusFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Started for result with request code 10 from the fragment itself, so the sheet
                // stays open and receives the result.
                this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(), GalleryActivity.class), 10);
                return;
            case 1:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), MoreAppsActivity.class));
                // The sheet closes at once because it expects no result from this screen.
                this.fragment.dismiss();
                return;
            case 2: {
                // requireActivity throws if the sheet is detached, whereas getActivity can return
                // null.
                Dialog dialog = new Dialog(this.fragment.requireActivity());
                View content = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.dialog_option, null);
                dialog.setContentView(content);
                dialog.show();
                // The background is set after show, and the guard skips it if the window is null.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(this.fragment.getResources().getColor(R.color.tr)));
                }
                LinearLayout closeLayout = content.findViewById(R.id.linear_close);
                LinearLayout photosLayout = content.findViewById(R.id.linear_photos);
                LinearLayout videosLayout = content.findViewById(R.id.linear_videos);
                // Each option gets the dialog so it can close it. Code 0 captures a photo and code
                // 1 a video, both answering to the sheet.
                closeLayout.setOnClickListener(new DismissClickListener(dialog));
                photosLayout.setOnClickListener(new CaptureClickListener(0, this.fragment, dialog));
                videosLayout.setOnClickListener(new CaptureClickListener(1, this.fragment, dialog));
                return;
            }
            case 3:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), NoteActivity.class));
                this.fragment.dismiss();
                return;
            case 4:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), FileMangerActivity.class));
                this.fragment.dismiss();
                return;
            // Codes outside 0 to 4 throw a NullPointerException through throw null.
            default:
                throw null;
        }
    }
}
