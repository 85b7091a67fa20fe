package unnamed;

import android.view.View;

/**
 * Tap on a note: in select mode it toggles the note's selection, otherwise it opens the note for
 * editing.
 */
public final class NoteItemClickListener implements View.OnClickListener {
    public final NoteAdapter adapter;
    /**
     * The position is fixed when the listener is made, so a shifted list needs new listeners.
     */
    public final int position;

    public NoteItemClickListener(NoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectMode) {
            // In select mode the tap goes through onItemRemoved, and the note's id is not passed.
            adapter.listener.onItemRemoved(position);
        } else {
            adapter.listener.onItemChanged(position, adapter.notes.get(position).id);
        }
    }
}
