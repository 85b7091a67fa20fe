/*
 * Orders TimedEntry objects by timestamp, ascending. Long.compare cannot overflow the way
 * subtracting the two timestamps could.
 */
package unnamed;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
    public static final TimestampComparator INSTANCE = new TimestampComparator();

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((TimedEntry) first).timestamp, ((TimedEntry) second).timestamp);
    }
}
