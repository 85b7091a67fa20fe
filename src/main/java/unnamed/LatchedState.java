/*
 * Holds a LatchState in an AtomicReference and offers two static helpers: a comparison that treats
 * -1 as the smallest value, and a check on two low flag bits.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LatchedState extends LatchBase {
  public final AtomicReference<LatchState> state =
      new AtomicReference<LatchState>(new LatchState());

  /**
   * -1 sorts before every other value, so (-1, 0) gives -1 and (-1, -1) gives 0. Other pairs
   * return the plain difference.
   */
  public static int compareWithSentinel(int x, int y) {
    if (x == -1) {
      if (y == -1) {
        return 0;
      } else {
        return -1;
      }
    } else if (y == -1) {
      return 1;
    } else {
      return x - y;
    }
  }

  public static boolean matchesFlags(int flag1, boolean flag2) {
    // Only the two lowest bits take part in the check.
    int maskedFlag = flag1 & 3;
    // For example, flag1 = 7 passes on its own, while flag1 = 2 passes only when flag2 is true.
    return maskedFlag == 3 || (flag2 && maskedFlag == 2);
  }
}
