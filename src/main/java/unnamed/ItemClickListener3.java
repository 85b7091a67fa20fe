/*
 * Click handler bound to one list position that reports that position to its adapter's folder
 * selection listener.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener {
  public final FolderAdapter adapter;
  public final int position;

  @Override
  public final void onClick(View view) {
    // The listener is read from the adapter at click time. When none is set, the click does
    // nothing.
    SelectionListener selectionListener = this.adapter.selectionListener;
    if (selectionListener != null) {
      selectionListener.onFolderSelected(this.position);
    }

  }

  public ItemClickListener3(FolderAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

}
