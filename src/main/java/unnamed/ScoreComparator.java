/*
 * Orders entries by score descending, then primaryKey descending, then secondaryKey descending,
 * because each comparison puts second before first. For scores 5 and 3, compare gives
 * Integer.compare(3, 5) = -1, so the entry scoring 5 sorts first.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public static final ScoreComparator INSTANCE = new ScoreComparator();

    @Override
    public final int compare(Object first, Object second) {
        RankedList.Entry entry = (RankedList.Entry) first;
        RankedList.Entry entry2 = (RankedList.Entry) second;
        int compare = Integer.compare(entry2.score, entry.score);
        if (compare == 0 && (compare = entry2.primaryKey.compareTo(entry.primaryKey)) == 0) {
            return entry2.secondaryKey.compareTo(entry.secondaryKey);
        }
        return compare;
    }
}
