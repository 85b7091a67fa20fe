package unnamed;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppListSearchActivity;

/**
 * Posted once the search screen is set up: focuses the search field and opens the keyboard.
 */
public final class DelayedRunnable implements Runnable {
    public final AppListSearchActivity activity;

    public DelayedRunnable(AppListSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Nothing happens without the field; the keyboard opens only when the input manager is
        // also there.
        if (activity.getSearchEditText() != null) {
            activity.getSearchEditText().requestFocus();
            if (activity.getInputMethodManager() != null) {
                activity.getInputMethodManager().showSoftInput(activity.getSearchEditText(), 0);
            }
        }
    }
}
