/*
 * Closes a rename dialog, first hiding the soft keyboard when an input field was given. The
 * keyboard manager and the dialog sit in Kotlin Ref.ObjectRef holders that are read at click time,
 * so values assigned after this listener is built are still seen.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.app.Dialog;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Cancel button of dialog_rename: hides the soft keyboard for inputField, then dismisses the dialog
 * held in dialogHolder.
 */
public final class RenameCancelClickListener implements View.OnClickListener {
    public final TextView inputField;

    public final Ref.ObjectRef inputMethodHolder;

    public final Ref.ObjectRef dialogHolder;

    @Override
    public final void onClick(View view) {
        // Without an input field there is no window token to hide the keyboard from, so only the
        // dialog is dismissed.
        if (inputField != null) {
            // By the time of the click, inputMethodHolder must hold an InputMethodManager, or the
            // cast or the call fails.
            InputMethodManager inputMethodManager = (InputMethodManager) inputMethodHolder.element;
            IBinder windowToken = inputField.getWindowToken();
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }

        // dialogHolder must already hold the dialog when the button is clicked.
        Dialog dialog = (Dialog) dialogHolder.element;
        dialog.dismiss();
    }

    public RenameCancelClickListener(TextView inputField, Ref.ObjectRef inputMethodHolder,
                                  Ref.ObjectRef dialogHolder) {
        this.inputField = inputField;
        this.inputMethodHolder = inputMethodHolder;
        this.dialogHolder = dialogHolder;
    }

}
