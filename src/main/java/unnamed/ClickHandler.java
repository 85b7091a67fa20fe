package unnamed;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppListSearchActivity;

/**
 * Click handler of the app search screen: mode 0 goes back, mode 1 clears the search text, which
 * shows the whole list again.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final AppListSearchActivity activity;

    public ClickHandler(int mode, AppListSearchActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            activity.onBackPressed();
        } else if (mode == 1 && activity.getSearchEditText() != null) {
            activity.getSearchEditText().setText("");
        }
    }
}
