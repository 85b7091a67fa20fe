/*
 * Click handler whose kind, fixed at construction, picks the action: kinds 0 and 1 both cast the
 * held object to ImageActivity and ask it to open the same store page address.
 */
package unnamed;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity;

public final class ImageClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public ImageClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((ImageActivity) activity).openLink("https://play.google.com/store/apps/details?id=com.example.otherapp");
                break;
            case 1:
                ((ImageActivity) activity).openLink("https://play.google.com/store/apps/details?id=com.example.otherapp");
                break;
            // Any other kind throws a NullPointerException, because throw null raises one.
            default:
                throw null;
        }
    }
}
