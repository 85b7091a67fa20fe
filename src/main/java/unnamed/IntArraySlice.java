/*
 * Fixed-range List view over int[] elements start (inclusive) to end (exclusive), boxing values on
 * the way out and unboxing on the way in. The array is not copied, so writes through set() reach
 * the array, and subList returns another view over the same array. Index arguments are relative to
 * start, and equals and hashCode follow the List contract element by element.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class IntArraySlice extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * No bounds are checked here; callers must pass 0 <= fromIndex <= toIndex <= array.length.
     */
    public IntArraySlice(int[] array, int fromIndex, int toIndex) {
        this.array = array;
        this.start = fromIndex;
        this.end = toIndex;
    }

    @Override
    public int size() {
        return end - start;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Object set(int index, Object element) {
        // With array {5, 6, 7, 8} sliced from 1 to 3, set(1, 9) writes array[2] and returns 7. A
        // null element is rejected before the write, so the array is left unchanged.
        Integer value = (Integer) element;
        Preconditions.checkElementIndex(index, size());
        int previous = array[start + index];
        Objects.requireNonNull(value);
        array[start + index] = value;
        return previous;
    }

    @Override
    public boolean contains(Object target) {
        // Non-Integer targets, including null, are never found.
        if (target instanceof Integer) {
            int value = (Integer) target;
            for (int i = start; i < end; i++) {
                if (array[i] == value) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int indexOf(Object target) {
        if (target instanceof Integer) {
            int value = (Integer) target;
            for (int i = start; i < end; i++) {
                if (array[i] == value) {
                    // Positions are translated back to the slice: searching 7 in the slice above
                    // finds i = 2 and returns 1.
                    return i - start;
                }
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object target) {
        if (target instanceof Integer) {
            int value = (Integer) target;
            // The scan runs backward so the last match is returned first.
            for (int i = end - 1; i >= start; i--) {
                if (array[i] == value) {
                    return i - start;
                }
            }
        }
        return -1;
    }

    @Override
    public List<Integer> subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        // An empty range returns Collections.emptyList() rather than a zero-length view, so that
        // result is not tied to the array.
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        return new IntArraySlice(array, start + fromIndex, start + toIndex);
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        // Two slices are compared value by value without boxing. Any other object falls back to
        // AbstractList.equals, which compares against any list element by element.
        if (object instanceof IntArraySlice) {
            IntArraySlice that = (IntArraySlice) object;
            int size = size();
            if (that.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (array[start + i] != that.array[that.start + i]) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = start; i < end; i++) {
            // Same formula as List.hashCode, since an Integer's hash is its value: for [6, 7] it
            // gives 31*(31*1+6)+7 = 1154.
            hash = 31 * hash + array[i];
        }
        return hash;
    }

    @Override
    public String toString() {
        // Capacity is estimated at five characters per element.
        StringBuilder builder = new StringBuilder(size() * 5);
        builder.append('[').append(array[start]);
        for (int i = start + 1; i < end; i++) {
            builder.append(", ").append(array[i]);
        }
        return builder.append(']').toString();
    }

    private static final long serialVersionUID = 0;

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, size());
        return array[start + index];
    }
}
