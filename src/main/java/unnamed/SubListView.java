/*
 * Presents a window of another IndexedList, length elements starting at offset, sharing its
 * backing array and reporting itself as a partial view.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.List;

public final class SubListView extends IndexedList {
  public final transient int offset;
  public final transient int length;
  public final IndexedList delegateList;

  public SubListView(IndexedList delegateList, int offset, int length) {
    this.delegateList = delegateList;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object[] internalArray() {
    return this.delegateList.internalArray();
  }

  @Override
  public final Object get(int index) {
    // The check uses this view's length, then shifts the index: with offset 3 and length 4, get(2)
    // reads delegate index 5 and get(4) throws IndexOutOfBoundsException.
    Preconditions.checkElementIndex(index, this.length);
    return this.delegateList.get(index + this.offset);
  }

  @Override
  public final int startIndex() {
    // Adds the delegate's own start, so with a delegate start of 10, offset 3 and length 4 the
    // window spans 13 to 17.
    return this.offset + this.delegateList.startIndex();
  }

  @Override
  public final int endIndex() {
    return this.offset + this.delegateList.startIndex() + this.length;
  }

  @Override
  public final int size() {
    return this.length;
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
    return this.subListSlice(fromIndex, toIndex);
  }

  @Override
  public final IndexedList subListSlice(int fromIndex, int toIndex) {
    // Validates against this view, then asks the delegate for the range shifted by offset.
    Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
    IndexedList delegate = this.delegateList;
    int n = this.offset;
    return (IndexedList) delegate.subList(fromIndex + n, toIndex + n);
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }
}
