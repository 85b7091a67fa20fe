package unnamed;

import android.view.View;

/**
 * Long press on a note: enters select mode with this note selected.
 */
public final class NoteItemLongClickListener implements View.OnLongClickListener {
    public final NoteAdapter adapter;
    public final int position;

    public NoteItemLongClickListener(NoteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // The flag is set before the callback, so the listener already sees select mode.
        adapter.selectMode = true;
        adapter.listener.onItemRemoved(position);
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
