/*
 * Handles clicks on a NoteActivity screen, where one listener class serves several buttons chosen
 * by actionId and each case casts target to NoteActivity. The cases confirm bulk deletion through
 * a dialog, toggle select-all, go back, save the typed note, open the editor and switch between
 * list and grid layouts. Each case works directly on the activity's public fields (selectedIds,
 * notes, views, the SQLiteOpenHelper and preferences), so the activity must set them up before a
 * click arrives, though most view fields are null-checked. Saving ends with loadNotes and layout
 * changes end with setupAdapter, so the list is redrawn afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.NoteActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class NoteActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the case that onClick runs; values 0 through 6 are handled.
     */
    public final int actionId;
    public final Object target;

    public NoteActivityClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        Drawable.ConstantState constantState = null;
        // Any actionId outside 0 to 6 reaches default, and throw null raises a
        // NullPointerException.
        switch (this.actionId) {
            case 0:
                // The delete dialog opens only when at least one note is selected; with none, the
                // click does nothing.
                if (((NoteActivity) this.target).selectedIds.size() > 0) {
                    NoteActivity owner = (NoteActivity) this.target;
                    Objects.requireNonNull(owner);
                    // The dialog is kept in a Ref so both button listeners receive the same dialog
                    // reference.
                    Ref.ObjectRef dialogManager = new Ref.ObjectRef();
                    Object context = new Dialog(owner, R.style.Theme_Dialog);
                    dialogManager.element = context;
                    ((Dialog) context).setContentView(R.layout.dialog_need_note_delete);
                    Window window = ((Dialog) dialogManager.element).getWindow();
                    if (window != null) {
                        // Clears the default window background so only the inflated layout is
                        // drawn.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    TextView cancelBtn = (TextView) ((Dialog) dialogManager.element).findViewById(R.id.txt_cancel);
                    TextView grantButton = (TextView) ((Dialog) dialogManager.element).findViewById(R.id.txt_grant);
                    cancelBtn.setOnClickListener(new CancelDialogListener(dialogManager));
                    // The grant listener receives the owner as well as the dialog; no deletion is
                    // done in this method.
                    grantButton.setOnClickListener(new GrantDialogListener(owner, dialogManager));
                    ((Dialog) dialogManager.element).show();
                    return;
                }
                return;
            // Select-all toggle: the selection is always replaced by an empty list first and is
            // refilled only when the icon was not showing ic_checked.
            case 1:
                NoteActivity owner2 = (NoteActivity) this.target;
                ArrayList<String> arrayList = new ArrayList<>();
                Objects.requireNonNull(owner2);
                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                ((NoteActivity) this.target).selectedIds = arrayList;
                ImageView imageView = ((NoteActivity) this.target).selectDeleteIcon;
                if (imageView != null) {
                    Drawable drawable = imageView.getDrawable();
                    if (drawable != null) {
                        // Constant states are compared because getDrawable returns a new Drawable
                        // object, while drawables loaded from the same resource can share a
                        // constant state.
                        constantState = drawable.getConstantState();
                    }
                }
                Drawable drawable2 = ((NoteActivity) this.target).getResources().getDrawable(R.drawable.ic_checked);
                Intrinsics.checkNotNullExpressionValue(drawable2, "resources.getDrawable(R.drawable.ic_checked)");
                // If the icon was already checked, the user is deselecting, so selectedIds stays
                // empty and the icon goes back to the unselected circle.
                if (Intrinsics.areEqual(constantState, drawable2.getConstantState())) {
                    ImageView imageView2 = ((NoteActivity) this.target).selectDeleteIcon;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.ic_circle_unselected_track);
                    }
                } else {
                    // Otherwise the id of every note is added as a string; for example, notes with
                    // ids 3 and 7 give selectedIds ["3", "7"].
                    int i = 0;
                    int size = ((NoteActivity) this.target).notes.size();
                    while (i < size) {
                        NoteActivity noteActivity = (NoteActivity) this.target;
                        ArrayList<String> arrayList2 = noteActivity.selectedIds;
                        Object obj = noteActivity.notes.get(i);
                        Intrinsics.checkNotNull(obj);
                        arrayList2.add(String.valueOf(((NoteItem) obj).id));
                        i++;
                    }
                    ImageView imageView3 = ((NoteActivity) this.target).selectDeleteIcon;
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.ic_checked);
                    }
                }
                TextView textView = ((NoteActivity) this.target).selectedCountText;
                if (textView != null) {
                    // The label shows the new count, such as "2 Selected" after selecting two
                    // notes or "0 Selected" after clearing.
                    textView.setText(((NoteActivity) this.target).selectedIds.size() + " Selected");
                }
                RecyclerView.Adapter<?> eVar = ((NoteActivity) this.target).notesAdapter;
                if (eVar != null) {
                    // A full refresh is used because the selection state of every row may have
                    // changed.
                    eVar.notifyDataSetChanged();
                    return;
                }
                return;
            // Cases 2 and 3 behave the same way, both delegating to handleBackAction.
            case 2:
                NoteActivity owner3 = (NoteActivity) this.target;
                int i2 = NoteActivity.defaultIndex;
                owner3.handleBackAction();
                return;
            case 3:
                NoteActivity owner4 = (NoteActivity) this.target;
                int i3 = NoteActivity.defaultIndex;
                owner4.handleBackAction();
                return;
            // Done button: hides the editor, shows the main views, then saves the text as an
            // update when an existing note is being edited or as a new row otherwise.
            case 4:
                EditText editText = ((NoteActivity) this.target).noteInput;
                if (editText != null) {
                    editText.setVisibility(View.GONE);
                }
                TextView textView2 = ((NoteActivity) this.target).doneText;
                if (textView2 != null) {
                    textView2.setVisibility(View.GONE);
                }
                RelativeLayout relativeLayout = ((NoteActivity) this.target).mainViews;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                NoteActivity owner5 = (NoteActivity) this.target;
                // isEditing is cleared before the write, so the next save inserts unless editing
                // is started again.
                if (owner5.isEditing) {
                    owner5.isEditing = false;
                    SQLiteOpenHelper sQLiteOpenHelper = owner5.dbHelper;
                    if (sQLiteOpenHelper != null) {
                        // selectedIndex must be set whenever isEditing is true; checkNotNull below
                        // throws if it is null, and by then the flag has already been cleared.
                        Integer num = owner5.selectedIndex;
                        EditText editText2 = ((NoteActivity) this.target).noteInput;
                        // String.valueOf on a null input gives the text "null", so a missing input
                        // view stores that literal.
                        String valueOf = String.valueOf(editText2 != null ? editText2.getText() : null);
                        // The note time is stored as epoch milliseconds in text form.
                        String valueOf2 = String.valueOf(System.currentTimeMillis());
                        Intrinsics.checkNotNullParameter(valueOf, "note_details");
                        Intrinsics.checkNotNullParameter(valueOf2, "note_time");
                        SQLiteDatabase database = sQLiteOpenHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("note_details", valueOf);
                        contentValues.put("note_time", valueOf2);
                        String[] strArr = new String[1];
                        Intrinsics.checkNotNull(num);
                        strArr[0] = Integer.toString(num.intValue());
                        // Updates only the row whose id equals selectedIndex; if no row has that
                        // id, nothing changes.
                        database.update("CalculatorNote", contentValues, "id = ? ", strArr);
                    }
                } else {
                    SQLiteOpenHelper sQLiteOpenHelper2 = owner5.dbHelper;
                    if (sQLiteOpenHelper2 != null) {
                        EditText editText3 = owner5.noteInput;
                        String valueOf3 = String.valueOf(editText3 != null ? editText3.getText() : null);
                        String valueOf4 = String.valueOf(System.currentTimeMillis());
                        Intrinsics.checkNotNullParameter(valueOf3, "note_details");
                        Intrinsics.checkNotNullParameter(valueOf4, "note_time");
                        try {
                            // Insert errors are caught and dropped, so a failed save still clears
                            // the input and reloads the list below.
                            SQLiteDatabase database2 = sQLiteOpenHelper2.getWritableDatabase();
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("note_details", valueOf3);
                            contentValues2.put("note_time", valueOf4);
                            database2.insert("CalculatorNote", (String) null, contentValues2);
                        } catch (Exception unused) {
                        }
                    }
                }
                // Whichever branch ran, the input is emptied and the keyboard hidden before
                // loadNotes rereads the notes.
                EditText editText4 = ((NoteActivity) this.target).noteInput;
                if (editText4 != null) {
                    editText4.setText("");
                }
                NoteActivity noteActivity2 = (NoteActivity) this.target;
                EditText editText5 = noteActivity2.noteInput;
                if (editText5 != null) {
                    InputMethodManager inputMethodManager = noteActivity2.inputMethodManager;
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(editText5.getWindowToken(), 0);
                    }
                }
                ((NoteActivity) this.target).loadNotes();
                return;
            // Add button: swaps the main views for the note input and hides the layout toggle,
            // then, only if the input view exists, forces the keyboard open and focuses the input.
            case 5:
                RelativeLayout relativeLayout2 = ((NoteActivity) this.target).mainViews;
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(View.GONE);
                }
                EditText editText6 = ((NoteActivity) this.target).noteInput;
                if (editText6 != null) {
                    editText6.setVisibility(View.VISIBLE);
                }
                ImageView imageView4 = ((NoteActivity) this.target).layoutToggleIcon;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.GONE);
                }
                NoteActivity noteActivity3 = (NoteActivity) this.target;
                if (noteActivity3.noteInput != null) {
                    InputMethodManager inputMethodManager2 = noteActivity3.inputMethodManager;
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                    EditText editText7 = ((NoteActivity) this.target).noteInput;
                    if (editText7 != null) {
                        editText7.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            // The toggle is driven by the stored not_layout value, not by layoutStyle. Missing
            // preferences or a stored 1 switch to the list layout (0), and a stored 0 switches to
            // the grid layout (1).
            case 6:
                SharedPreferences sharedPreferences = ((NoteActivity) this.target).preferences;
                if (sharedPreferences == null || sharedPreferences.getInt("not_layout", 0) != 0) {
                    NoteActivity noteActivity4 = (NoteActivity) this.target;
                    noteActivity4.layoutStyle = 0;
                    SharedPreferences.Editor editor = noteActivity4.preferencesEditor;
                    // The change is both applied and committed; commit writes synchronously on the
                    // calling thread.
                    if (editor != null) {
                        editor.putInt("not_layout", 0);
                    }
                    SharedPreferences.Editor editor2 = ((NoteActivity) this.target).preferencesEditor;
                    if (editor2 != null) {
                        editor2.apply();
                    }
                    SharedPreferences.Editor editor3 = ((NoteActivity) this.target).preferencesEditor;
                    if (editor3 != null) {
                        editor3.commit();
                    }
                    ImageView imageView5 = ((NoteActivity) this.target).layoutToggleIcon;
                    if (imageView5 != null) {
                        imageView5.setImageResource(R.drawable.ic_grid_show);
                    }
                    RecyclerView recyclerView = ((NoteActivity) this.target).notesRecycler;
                    if (recyclerView != null) {
                        recyclerView.setLayoutManager(new LinearLayoutManager((NoteActivity) this.target, LinearLayoutManager.VERTICAL, false));
                    }
                    ((NoteActivity) this.target).setupAdapter();
                    return;
                }
                NoteActivity noteActivity5 = (NoteActivity) this.target;
                noteActivity5.layoutStyle = 1;
                SharedPreferences.Editor editor4 = noteActivity5.preferencesEditor;
                if (editor4 != null) {
                    editor4.putInt("not_layout", 1);
                }
                SharedPreferences.Editor editor5 = ((NoteActivity) this.target).preferencesEditor;
                if (editor5 != null) {
                    editor5.apply();
                }
                SharedPreferences.Editor editor6 = ((NoteActivity) this.target).preferencesEditor;
                if (editor6 != null) {
                    editor6.commit();
                }
                ImageView imageView6 = ((NoteActivity) this.target).layoutToggleIcon;
                if (imageView6 != null) {
                    imageView6.setImageResource(R.drawable.ic_list_show);
                }
                RecyclerView recyclerView2 = ((NoteActivity) this.target).notesRecycler;
                if (recyclerView2 != null) {
                    // Two columns, with orientation 1 being StaggeredGridLayoutManager's vertical
                    // orientation.
                    recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
                }
                ((NoteActivity) this.target).setupAdapter();
                return;
            default:
                throw null;
        }
    }
}
