package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.NoteActivity;

/**
 * Watches the note editor: the "done" button shows while the note has text and hides when it is
 * empty.
 */
public final class NoteTextWatcher implements TextWatcher {
    public final NoteActivity activity;

    public NoteTextWatcher(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // doneText may be null before the activity's views are bound; then nothing changes.
        if (activity.doneText != null) {
            // GONE takes no space, unlike INVISIBLE; whitespace counts toward the length, so a
            // note of spaces still shows the button.
            activity.doneText.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
