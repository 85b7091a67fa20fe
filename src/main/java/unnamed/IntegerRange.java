/*
 * Closed integer range with step 1 whose start and end are reported as Integer values; a range
 * whose first exceeds last counts as empty.
 */
package unnamed;

public final class IntegerRange extends IntProgressionBase implements ComparableRange {

    public static final IntegerRange NONE = null;
    /**
     * Any first greater than last is empty; 1..0 is the canonical empty range.
     */
    public static final IntegerRange EMPTY = new IntegerRange(1, 0);

    public IntegerRange(int i, int i2) {
        super(i, i2, 1);
    }

    @Override
    public Comparable getEnd() {
        return Integer.valueOf(this.last);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntegerRange) {
            // All empty ranges are equal to each other whatever their bounds, so 5..2 equals 1..0.
            if (!isEmpty() || !((IntegerRange) obj).isEmpty()) {
                int i = this.first;
                IntegerRange intRange = (IntegerRange) obj;
                int i2 = intRange.first;
                if (i != i2) {
                    return false;
                }
                int i3 = this.last;
                int i4 = intRange.last;
                return i3 == i4;
            }
            return true;
        }
        return false;
    }

    @Override
    public Comparable getStart() {
        return Integer.valueOf(this.first);
    }

    @Override
    public int hashCode() {
        // Empty ranges share hash -1 to stay consistent with equals; 2..4 hashes to 2*31+4 = 66.
        if (isEmpty()) {
            return -1;
        }
        return this.first * 31 + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        // Empty ranges still print their own bounds, such as 5..2.
        return this.first + ".." + this.last;
    }
}
