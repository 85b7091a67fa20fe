package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The "update" button of both update dialogs (vault home and about): opens the app's store page,
 * in the web browser when no store app is there, and closes the dialog.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public UpdateClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String packageName = this.activity.getPackageName();
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // The dialog closes whichever link was opened.
        this.dialog.dismiss();
    }
}
