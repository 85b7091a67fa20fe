package unnamed;

import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Stand-in for the dropdown popup list of Material's MaterialAutoCompleteTextView (a private
 * ListPopupWindow there): a popup window showing a list view. Only the members the residue calls.
 */
public class PopupList {
    public final PopupWindow window;
    public final ListView listView;

    public PopupList(PopupWindow window, ListView listView) {
        this.window = window;
        this.listView = listView;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }
}
