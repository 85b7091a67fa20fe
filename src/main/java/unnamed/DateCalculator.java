package unnamed;

import java.util.Calendar;

/**
 * Measures how much of the current day and month has passed, for the "last added" playlist.
 */
public final class DateCalculator {
    /**
     * Read once at construction, so both results measure up to that moment, not up to the call.
     */
    public final Calendar calendar = Calendar.getInstance();

    /**
     * Milliseconds since midnight today.
     */
    public long elapsedToday() {
        // At 02:30:15.500 this is 2*3600000 + 30*60000 + 15*1000 + 500 = 9015500.
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600000L
                + calendar.get(Calendar.MINUTE) * 60000L
                + calendar.get(Calendar.SECOND) * 1000L
                + calendar.get(Calendar.MILLISECOND);
    }

    /**
     * Milliseconds since midnight on the first day of this month.
     */
    public long elapsedMonth() {
        // On day 3 at 02:30:15.500 this is 9015500 + 2*86400000 = 181815500.
        return elapsedToday() + (calendar.get(Calendar.DAY_OF_MONTH) - 1) * 86400000L;
    }
}
