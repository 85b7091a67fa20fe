package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MainActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SecurityActivity;

/**
 * The "got it" button of the security-question confirmation: stores the chosen question and its
 * answer, closes the dialog, and leaves the screen (to the vault on a first unlock, back to the
 * settings otherwise).
 */
public final class ConfirmDialogListener implements View.OnClickListener {
    public final SecurityActivity activity;
    public final Dialog dialog;

    public ConfirmDialogListener(SecurityActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("uvs_vidpix", 0).edit();
        // Stores the question's text under "Security_key", not its index.
        editor.putString("Security_key", String.valueOf(this.activity.questionAdapter.getItem(this.activity.questionIndex)));
        // The answer is stored exactly as typed, with no trimming.
        editor.putString("Security_value", this.activity.answerInput.getText().toString());
        // apply writes to disk in the background; this process sees the new values at once.
        editor.apply();
        this.dialog.dismiss();
        // When backmanage is set, finishing alone returns to the settings.
        if (!this.activity.backmanage) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        }
        this.activity.finish();
    }
}
