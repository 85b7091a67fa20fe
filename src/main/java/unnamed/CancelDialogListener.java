/*
 * The dialog is read from the shared holder at click time, so the holder can be filled after this
 * listener is made. It must hold the dialog by the time of the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Cancel button of the delete-notes dialog: closes the dialog.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final Ref.ObjectRef<Dialog> dialogRef;

    public CancelDialogListener(Ref.ObjectRef<Dialog> dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View view) {
        dialogRef.element.dismiss();
    }
}
