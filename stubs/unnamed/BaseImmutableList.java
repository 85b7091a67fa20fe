/*
 * Imitates Guava's ImmutableList on top of ImmutableCollection, with lists over shared arrays and
 * an index-based iterator.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

/**
 * Stand-in for Guava's ImmutableList (its constructor is package-private in the served Guava): a
 * read-only random-access list built on the residue's ImmutableCollection. Only what the residue
 * uses, plus the List methods an immutable list must answer.
 */
public abstract class BaseImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    public static final ImmutableListIterator<Object> EMPTY_ITERATOR = new Itr<>(Collections.emptyList(), 0);

    /** A list over the whole array, which is shared, not copied. */
    public static <E> BaseImmutableList<E> wrapArray(Object[] array) {
        return wrapArrayPrefix(array, array.length);
    }

    /** A list over the first length slots of the array, which is shared, not copied. */
    @SuppressWarnings("unchecked")
    public static <E> BaseImmutableList<E> wrapArrayPrefix(Object[] array, int length) {
        if (length == 0) {
            return (BaseImmutableList<E>) ArrayBackedList.EMPTY;
        }
        return new ArrayBackedList<E>(array, length);
    }

    @Override
    public BaseImmutableList<E> asImmutableList() {
        return this;
    }

    @Override
    public ImmutableListIterator<E> unmodifiableIterator() {
        return listIterator();
    }

    @Override
    public ImmutableListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableListIterator<E> listIterator(int index) {
        Preconditions.checkPositionIndex(index, size());
        return new Itr<>(this, index);
    }

    @Override
    public boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public int indexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = 0; i < size(); i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The elements from fromIndex to toIndex, copied into a new list. */
    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        // Guava's subList instead returns a view over this list, with no copy, and returns this
        // list itself for the full range; here even a full-range call copies the elements.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        Object[] part = new Object[toIndex - fromIndex];
        for (int i = fromIndex; i < toIndex; i++) {
            part[i - fromIndex] = get(i);
        }
        return wrapArray(part);
    }

    @Override
    @Deprecated
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List<?> other = (List<?>) object;
        int size = size();
        if (other.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            Object mine = get(i);
            Object theirs = other.get(i);
            if (mine == null ? theirs != null : !mine.equals(theirs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        for (int i = 0; i < size(); i++) {
            Object element = get(i);
            hashCode = 31 * hashCode + (element == null ? 0 : element.hashCode());
        }
        return hashCode;
    }

    /** What a serialized immutable list is written as: its elements. */
    public static class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0;
        public final Object[] elements;

        public SerializedForm(Object[] elements) {
            this.elements = elements;
        }

        public Object readResolve() {
            // Null elements pass straight through here, unlike Guava, whose readResolve goes
            // through copyOf and throws NullPointerException on a null element.
            return wrapArray(elements.clone());
        }
    }

    /** A list iterator over a list, by index. */
    public static class Itr<E> extends ImmutableListIterator<E> {
        public final List<E> list;
        public int position;

        public Itr(List<E> list, int position) {
            this.list = list;
            this.position = position;
        }

        @Override
        public boolean hasNext() {
            return position < list.size();
        }

        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return list.get(position++);
        }

        @Override
        public boolean hasPrevious() {
            return position > 0;
        }

        @Override
        public E previous() {
            if (!hasPrevious()) {
                throw new NoSuchElementException();
            }
            return list.get(--position);
        }

        @Override
        public int nextIndex() {
            return position;
        }

        @Override
        public int previousIndex() {
            return position - 1;
        }
    }
}
