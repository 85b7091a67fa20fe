package unnamed;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's MaterialAutoCompleteTextView (its popup and text update are private in
 * Material 1.2.1): an AutoCompleteTextView with its dropdown popup list. Only the members the
 * residue calls.
 */
public class DropdownTextView extends AutoCompleteTextView {
    public PopupList popup;

    public DropdownTextView(Context context) {
        super(context);
    }

    /** Shows the chosen item as the text, without filtering again. */
    public static void updateText(DropdownTextView view, Object item) {
        // Always uses the API 17 setText; Material below API 17 detaches the adapter around
        // setText instead.
        view.setText(view.convertSelectionToString(item), false);
    }
}
