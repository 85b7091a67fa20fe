package unnamed;

import com.google.android.material.datepicker.DateSelector;

/**
 * Stand-in for Material's MaterialCalendar (its constraints, style and selector are private in
 * Material 1.2.1): the calendar's year bounds, its styles and its date selector, and the year it
 * shows. Only the members the residue uses.
 */
public class DatePickerCalendar<S> {
    public final Bounds bounds;
    public final CalendarStyles styles;
    public final DateSelector<S> selector;

    public DatePickerCalendar(Bounds bounds, CalendarStyles styles, DateSelector<S> selector) {
        this.bounds = bounds;
        this.styles = styles;
        this.selector = selector;
    }

    /** Moves the calendar to the given year. */
    public void setCurrentYear(int year) {
    }

    /** The first month the calendar may show and how many years it spans (CalendarConstraints). */
    public static class Bounds {
        public final Month start;
        public final int yearCount;

        public Bounds(Month start, int yearCount) {
            this.start = start;
            this.yearCount = yearCount;
        }
    }

    /** A month of a year (Material's Month, package-private there). */
    public static class Month {
        public final int year;
        public final int month;

        public Month(int year, int month) {
            this.year = year;
            this.month = month;
        }
    }
}
