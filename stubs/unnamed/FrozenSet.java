package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.Spliterator;

/**
 * Stand-in for Guava's ImmutableSet (its constructor is package-private in the served Guava): a
 * read-only set built on the residue's ImmutableCollection, with the hash-table sizing and the
 * construct() that the residue's set builder calls. construct() makes the residue's own set
 * classes (RegularImmutableList, SingletonImmutableSet).
 */
public abstract class FrozenSet<E> extends ImmutableCollection<E> implements Set<E> {
    public static final int flags = Spliterator.IMMUTABLE | Spliterator.DISTINCT;
    static final int MAX_TABLE_SIZE = 1 << 30;
    private static final double DESIRED_LOAD_FACTOR = 0.7;
    private static final int CUTOFF = (int) (MAX_TABLE_SIZE * DESIRED_LOAD_FACTOR);

    private transient BaseImmutableList<E> asList;

    /** The power-of-two table size that keeps setSize elements under the load factor. */
    public static int tableSize(int setSize) {
        setSize = Math.max(setSize, 2);
        if (setSize < CUTOFF) {
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;
            while (tableSize * DESIRED_LOAD_FACTOR < setSize) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        if (setSize >= MAX_TABLE_SIZE) {
            throw new IllegalArgumentException("collection too large");
        }
        return MAX_TABLE_SIZE;
    }

    /**
     * A set of the first n elements, duplicates dropped, in first-seen order. The array is reused:
     * its first slots are overwritten with the unique elements.
     */
    @SuppressWarnings("unchecked")
    public static <E> FrozenSet<E> construct(int n, Object... elements) {
        if (n == 0) {
            return (FrozenSet<E>) RegularImmutableList.EMPTY;
        }
        if (n == 1) {
            return new SingletonImmutableSet<E>((E) elements[0]);
        }
        int tableSize = tableSize(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniques = 0;
        for (int i = 0; i < n; i++) {
            Object element = elements[i];
            if (element == null) {
                throw new NullPointerException("at index " + i);
            }
            int hash = element.hashCode();
            for (int j = HashUtils.smear(hash); ; j++) {
                int index = j & mask;
                Object value = table[index];
                if (value == null) {
                    elements[uniques++] = element;
                    table[index] = element;
                    hashCode += hash;
                    break;
                } else if (value.equals(element)) {
                    break;
                }
            }
        }
        Arrays.fill(elements, uniques, n, null);
        if (uniques == 1) {
            return new SingletonImmutableSet<E>((E) elements[0], hashCode);
        }
        if (tableSize(uniques) < tableSize / 2) {
            return construct(uniques, elements);
        }
        Object[] uniqueElements = uniques < (elements.length >> 1) + (elements.length >> 2)
                ? Arrays.copyOf(elements, uniques) : elements;
        return new RegularImmutableList<E>(uniqueElements, hashCode, table, mask, uniques);
    }

    /** Whether hashCode() is already known without walking the elements. */
    public boolean isHashCodeCached() {
        return false;
    }

    @Override
    public BaseImmutableList<E> asImmutableList() {
        BaseImmutableList<E> result = asList;
        if (result == null) {
            result = createAsList();
            asList = result;
        }
        return result;
    }

    /** A list of this set's elements in iteration order. */
    public BaseImmutableList<E> createAsList() {
        return BaseImmutableList.wrapArray(toArray());
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof FrozenSet && isHashCodeCached() && ((FrozenSet<?>) object).isHashCodeCached()
                && hashCode() != object.hashCode()) {
            return false;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Collection<?> other = (Collection<?>) object;
        // A ClassCastException or NullPointerException thrown by containsAll escapes from here,
        // unlike Guava's ImmutableSet, which catches both and answers false.
        return size() == other.size() && containsAll(other);
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        for (Object element : this) {
            hashCode += element == null ? 0 : element.hashCode();
        }
        return hashCode;
    }
}
