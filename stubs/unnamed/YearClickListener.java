package unnamed;

import android.view.View;

/** Stand-in for the click listener of Material's YearGridAdapter: a click on a year moves the calendar there. */
public class YearClickListener implements View.OnClickListener {
    public final YearAdapter adapter;
    public final int year;

    public YearClickListener(YearAdapter adapter, int year) {
        this.adapter = adapter;
        this.year = year;
    }

    @Override
    public void onClick(View view) {
        // Only the year changes here; Material's listener also clamps the month and shows days.
        adapter.calendar.setCurrentYear(year);
    }
}
