/*
 * Connects the app search field to the static AppListSearchActivity.filterApps. Each edit filters
 * again from the field's whole text, not just from the changed characters.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppListSearchActivity;

/**
 * Filters the app search list by label each time the search text changes.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final AppListSearchActivity activity;

    public SearchTextWatcher(AppListSearchActivity activity) {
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
        // afterTextChanged receives the finished text once per edit, which is why the other two
        // callbacks are left empty.
        AppListSearchActivity.filterApps(activity, s.toString());
    }
}
