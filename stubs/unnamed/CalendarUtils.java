package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/** Stand-in for Material's UtcDates (package-private in Material 1.2.1): today in UTC. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** A calendar set to today's date at midnight, UTC. */
    public static Calendar getTodayCalendar() {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }
}
