/*
 * Immutable list over the first count slots of an array, starting at index zero, so it is never a
 * partial view. The array reference is stored directly, so later writes to it show through the
 * list.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ArrayBackedList<E> extends ImmutableListBase<E> {
  /**
   * Shared empty instance backed by a zero-length array.
   */
  public static final ImmutableListBase<Object> EMPTY = new ArrayBackedList<>(new Object[0], 0);
  public final transient Object[] array;
  public final transient int count;

  public ArrayBackedList(Object[] array, int count) {
    this.array = array;
    this.count = count;
  }

  @Override
  public final int copyIntoArray(Object[] dest, int offset) {
    // Copies exactly count elements and returns the next free index in dest; offset 2 and count 3
    // returns 5.
    System.arraycopy(array, 0, dest, offset, count);
    return offset + count;
  }

  @Override
  public final Object[] internalArray() {
    return array;
  }

  @Override
  public final int getOffset() {
    return 0;
  }

  @Override
  public final int getEnd() {
    return count;
  }

  @Override
  public final int size() {
    return count;
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }

  @Override
  public final E get(int index) {
    // Rejects indexes at or beyond count, even when the array is longer.
    Preconditions.checkElementIndex(index, count);
    return (E) array[index];
  }
}
