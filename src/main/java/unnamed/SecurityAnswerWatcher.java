package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VerifySecurityQuestionActivity;

/**
 * Watches the answer typed on the forgot-password screen: confirm is enabled only while there is
 * an answer, the count shows "n/10", and the wrong-answer notice goes away on a new edit.
 */
public final class SecurityAnswerWatcher implements TextWatcher {
    public final VerifySecurityQuestionActivity activity;

    public SecurityAnswerWatcher(VerifySecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null text counts as empty, which leaves confirm disabled.
        int length = charSequence != null ? charSequence.length() : 0;
        if (this.activity.textConfirm != null) {
            this.activity.textConfirm.setEnabled(length > 0);
        }
        if (this.activity.textLengthLimit != null) {
            // The 10 is only displayed; this watcher does not cut the answer to that length.
            this.activity.textLengthLimit.setText(length + "/10");
        }
        if (this.activity.layoutAnswerWrong != null) {
            // Any edit, deletion included, hides the wrong-answer notice.
            this.activity.layoutAnswerWrong.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
