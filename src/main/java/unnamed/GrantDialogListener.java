package unnamed;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.NoteActivity;

import kotlin.jvm.internal.Ref;

/**
 * Delete button of the delete-notes dialog: removes every selected note, closes the dialog, leaves
 * delete mode and reloads the list.
 */
public final class GrantDialogListener implements View.OnClickListener {
    public final NoteActivity owner;
    public final Ref.ObjectRef<Dialog> dialogRef;

    public GrantDialogListener(NoteActivity owner, Ref.ObjectRef<Dialog> dialogRef) {
        this.owner = owner;
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View view) {
        // Without a helper nothing is deleted, but the dialog still closes and the list still
        // reloads.
        if (owner.dbHelper != null) {
            SQLiteDatabase db = owner.dbHelper.getWritableDatabase();
            for (String id : owner.selectedIds) {
                // One delete per selected id; the ids are bound as arguments, not spliced into the
                // SQL.
                db.delete("CalculatorNote", "id = ?", new String[]{id});
            }
        }
        dialogRef.element.dismiss();
        // Delete mode is left before the list reloads.
        owner.handleBackAction();
        owner.loadNotes();
    }
}
