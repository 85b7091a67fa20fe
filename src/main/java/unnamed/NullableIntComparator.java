package unnamed;

import java.util.Comparator;

/**
 * Compares {@link Integer}s but orders -1 entries before all actual values
 */
public final class NullableIntComparator implements Comparator {
  public static final NullableIntComparator INSTANCE = new NullableIntComparator();

  @Override
  public final int compare(Object first, Object second) {
    Integer a = (Integer) first;
    Integer b = (Integer) second;
    // Both arguments must be non-null Integers, or unboxing throws. Two -1 values compare equal.
    if (a == -1) {
      return b == -1 ? 0 : -1;
    }
    return b == -1 ? 1 : a - b;
  }
}
