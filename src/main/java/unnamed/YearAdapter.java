/*
 * RecyclerView adapter with one row per year in the calendar bounds, where position 0 is the start
 * year of the bounds. Each bound row shows the year digits and an accessibility description. Its
 * style is chosen from the selection and today's date, and it gets a click listener carrying that
 * year.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.R;

import java.util.Calendar;
import java.util.Locale;

public class YearAdapter extends RecyclerView.Adapter {
    public final DatePickerCalendar<?> calendar;

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public final TextView yearText;

        public YearViewHolder(TextView view) {
            super(view);
            this.yearText = view;
        }
    }

    public YearAdapter(DatePickerCalendar<?> calendar) {
        this.calendar = calendar;
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new YearViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_year, viewGroup, false));
    }

    /**
     * Inverse of the position-to-year mapping in onBindViewHolder. With bounds starting at year S,
     * year S+5 gives index 5.
     */
    public int toYearIndex(int i) {
        return i - this.calendar.bounds.start.year;
    }

    @Override
    public int getItemCount() {
        return this.calendar.bounds.yearCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        YearViewHolder yearViewHolder = (YearViewHolder) holder;
        String description = yearViewHolder.yearText.getContext().getString(R.string.mtrl_picker_navigate_to_year_description);
        final int year = this.calendar.bounds.start.year + i;
        yearViewHolder.yearText.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(year)));
        yearViewHolder.yearText.setContentDescription(String.format(description, Integer.valueOf(year)));
        CalendarStyles styles = this.calendar.styles;
        Calendar c = CalendarUtils.getTodayCalendar();
        // Field 1 is Calendar.YEAR. A year holding any selected day takes the selected style over
        // the today style. The one Calendar instance is reused for each selected day.
        ItemStyle style = c.get(1) == year ? styles.todayYear : styles.year;
        for (Long l : this.calendar.selector.getSelectedDays()) {
            c.setTimeInMillis(l.longValue());
            if (c.get(1) == year) {
                style = styles.selectedYear;
            }
        }
        style.applyTo(yearViewHolder.yearText);
        // A new listener is set on each bind, so the row acts on the year it now shows.
        yearViewHolder.yearText.setOnClickListener(new YearClickListener(this, year));
    }
}
