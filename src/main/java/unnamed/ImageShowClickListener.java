/*
 * Dispatches clicks on the image viewer by the action chosen at construction; an action other than
 * 0, 1 or 2 does nothing.
 */
package unnamed;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageShowActivity;

import java.io.File;

/**
 * Handles the ImageShowActivity views: 0 shows the details panel filled from the shown image,
 * 1 hides the panel, 2 goes back.
 */
public final class ImageShowClickListener implements View.OnClickListener {
    public final int action;
    public final ImageShowActivity activity;

    public ImageShowClickListener(int action, ImageShowActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The details are read from the file on each click, so they follow the image shown
                // at that moment.
                File file = new File(this.activity.imagePath);
                String name = file.getName();
                this.activity.linearLayout.setVisibility(View.VISIBLE);
                this.activity.txtName.setText(name);
                this.activity.txtPath.setText(file.getParent());
                // Sizes under one megabyte are shown in KB, larger ones in MB
                long length = file.length();
                // For example, 512000 bytes shows "500.00 KB" and 3145728 shows "3.00 MB"; a
                // missing file has length 0 and shows "0.00 KB". The default locale formats the
                // number, so the decimal mark may be a comma.
                if (length < 1024L * 1024L) {
                    this.activity.txtSize.setText(String.format("%.2f KB", length / 1024.0));
                } else {
                    this.activity.txtSize.setText(String.format("%.2f MB", length / (1024.0 * 1024.0)));
                }
                // The type is the text after the last dot, upper-cased: "trip.photo.jpg" gives
                // "JPG", and a name with no dot gives an empty type.
                int dot = name.lastIndexOf('.');
                this.activity.txtType.setText(dot >= 0 ? name.substring(dot + 1).toUpperCase() : "");
                break;
            }
            case 1:
                this.activity.linearLayout.setVisibility(View.GONE);
                break;
            case 2:
                this.activity.onBackPressed();
                break;
        }
    }
}
