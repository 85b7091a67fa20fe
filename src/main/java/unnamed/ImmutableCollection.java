/*
 * Base for read-only collections. Every mutator throws UnsupportedOperationException, and
 * subclasses supply contains, unmodifiableIterator and isPartialView. Array export goes through
 * toArray(T[]), which either fills an array through copyIntoArray or copies directly from
 * internalArray when a subclass exposes one with getArrayOffset and getLength. Serialization
 * substitutes a SerializedForm of the elements, and ArrayBasedBuilder collects non-null elements
 * into a growable array sized by Builder.expandedCapacity.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableCollection<E> extends java.util.AbstractCollection<E> implements java.io.Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    @Deprecated
    @CanIgnoreReturnValue
    public final boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @CanIgnoreReturnValue
    public final boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * All empty collections share ArrayBackedList.EMPTY; others wrap a fresh toArray copy.
     */
    public BaseImmutableList<E> asImmutableList() {
        BaseImmutableList list;
        if (isEmpty()) {
            ImmutableListIterator<Object> emptyIterator = BaseImmutableList.EMPTY_ITERATOR;
            list = ArrayBackedList.EMPTY;
        } else {
            list = BaseImmutableList.wrapArray(toArray());
        }
        return list;
    }

    @CanIgnoreReturnValue
    public int copyIntoArray(Object[] array, int i) {
        ReadOnlyIterator iterator = unmodifiableIterator();
        while (iterator.hasNext()) {
            array[i] = iterator.next();
            i++;
        }
        return i;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(@NullableDecl Object obj);

    /**
     * Offset and length throw by default; only subclasses whose internalArray is non-null need to
     * override them.
     */
    public int getArrayOffset() {
        throw new UnsupportedOperationException();
    }

    public int getLength() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    public abstract ReadOnlyIterator<E> unmodifiableIterator();

    @Override
    @Deprecated
    @CanIgnoreReturnValue
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @CanIgnoreReturnValue
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @CanIgnoreReturnValue
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    public Object[] internalArray() {
        return null;
    }

    public abstract boolean isPartialView();

    /**
     * Java serialization calls writeReplace, so the stream holds a SerializedForm of the elements
     * instead of this object.
     */
    public Object writeReplace() {
        return new BaseImmutableList.SerializedForm(toArray());
    }

    @Override
    @CanIgnoreReturnValue
    public final <T> T[] toArray(T[] array) {
        Objects.requireNonNull(array);
        int size = size();
        // A large enough caller array is reused, and the slot just after the last element is set
        // to null, as the Collection.toArray contract requires.
        if (array.length >= size) {
            if (array.length > size) {
                array[size] = null;
            }
        } else {
            // A subclass's backing array is copied from getArrayOffset up to getLength, which
            // copyOfRange treats as an end index, not a count.
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return (T[]) Arrays.copyOfRange(internalArray, getArrayOffset(), getLength(), array.getClass());
            }
            // Otherwise a new array of the caller's component type with exactly size slots is
            // allocated and filled below.
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        copyIntoArray(array, 0);
        return array;
    }

    public static abstract class ArrayBasedBuilder<E> extends Builder<E> {
        /**
         * When true, the next add clones contents before writing into it.
         */
        public boolean forceCopy;
        public Object[] contents;
        public int size;

        public ArrayBasedBuilder(int initialCapacity) {
            DimenUtils.checkNonnegative(initialCapacity, "initialCapacity");
            this.contents = new Object[initialCapacity];
            this.size = 0;
        }

        @CanIgnoreReturnValue
        public ArrayBasedBuilder<E> add(E obj) {
            Objects.requireNonNull(obj);
            // Growth reallocates and clears forceCopy because copyOf already produces a separate
            // array. For example, a full 4-slot array grows to expandedCapacity(4, 5) = 7.
            int newSize = this.size + 1;
            if (this.contents.length < newSize) {
                this.contents = Arrays.copyOf(this.contents, Builder.expandedCapacity(this.contents.length, newSize));
                this.forceCopy = false;
            } else if (this.forceCopy) {
                this.contents = (Object[]) this.contents.clone();
                this.forceCopy = false;
            }
            Object[] objArr = this.contents;
            int i = this.size;
            this.size = i + 1;
            objArr[i] = obj;
            return this;
        }
    }

    public static abstract class Builder<E> {

        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            // A negative minCapacity means the int size overflowed past MAX_VALUE.
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            // Grows by half plus one, so 10 becomes 16. If that is still too small, the smallest
            // power of two at or above minCapacity is used: old 2 with min 9 gives 4, then
            // highestOneBit(8) << 1 = 16.
            int newCapacity = ((oldCapacity >> 1) + oldCapacity) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            // A capacity that overflowed to a negative value is clamped to Integer.MAX_VALUE.
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }
}
