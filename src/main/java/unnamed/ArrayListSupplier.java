/*
 * Hands out a new, empty ArrayList on each get, presized to a capacity that is checked as
 * non-negative once, at construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier<V> implements ThreadSupplier, Serializable {

  public final int expectedValuesPerKey;

  public ArrayListSupplier(int expectedValuesPerKey) {
    DimenUtils.checkNonNegative(expectedValuesPerKey, "expectedValuesPerKey");
    this.expectedValuesPerKey = expectedValuesPerKey;
  }

  @Override
  public Object get() {
    return new ArrayList<V>(expectedValuesPerKey);
  }

}
