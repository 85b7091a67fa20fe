/*
 * Handles a click on a dropdown entry. It works out the chosen item and shows it through
 * DropdownTextView.updateText. It then passes the click on to the owner's own item listener, if
 * one is set. Last, it closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownTextView owner;

    public DropdownItemClickListener(DropdownTextView dropdown) {
        owner = dropdown;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object item;
        // A negative position means the click carries no list position, so the item comes from the
        // popup's current list selection, or is null when the popup is hidden.
        if (position < 0) {
            PopupList popup = owner.popup;
            item = popup.isShowing() ? popup.listView.getSelectedItem() : null;
        } else {
            item = owner.getAdapter().getItem(position);
        }

        DropdownTextView.updateText(owner, item);
        AdapterView.OnItemClickListener itemClickListener = owner.getOnItemClickListener();
        if (itemClickListener != null) {
            // When the view is missing or the position is negative, view, position and id are all
            // taken from the popup's selection; a hidden popup gives null, -1 and Long.MIN_VALUE.
            if (view == null || position < 0) {
                PopupList popup = owner.popup;
                view = popup.isShowing() ? popup.listView.getSelectedView() : null;
                popup = owner.popup;
                int selectedItemPosition = !popup.isShowing() ? -1 : popup.listView.getSelectedItemPosition();
                popup = owner.popup;
                id = !popup.isShowing() ? Long.MIN_VALUE : popup.listView.getSelectedItemId();
                position = selectedItemPosition;
            }

            itemClickListener.onItemClick(owner.popup.listView, view, position, id);
        }

        // The popup is dismissed last because the steps above read its showing state and
        // selection.
        owner.popup.dismiss();
    }
}
