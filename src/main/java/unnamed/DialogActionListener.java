/*
 * Dismisses the confirm dialog whatever the button, and only for action 1 starts the activity's
 * DeleteAlertsTask.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AlertViewActivity;

import kotlin.jvm.internal.Ref;

/**
 * Buttons of the "delete the Break-in alerts?" dialog: 0 cancels, 1 deletes the selected alerts.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final AlertViewActivity owner;
    /**
     * The dialog is read from this holder only at click time, so it may be stored there after the
     * listener is built.
     */
    public final Ref.ObjectRef<Dialog> dialogRef;

    public DialogActionListener(int action, AlertViewActivity owner, Ref.ObjectRef<Dialog> dialogRef) {
        this.action = action;
        this.owner = owner;
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View view) {
        dialogRef.element.dismiss();
        if (action == 1) {
            owner.new DeleteAlertsTask(owner).execute();
        }
    }
}
