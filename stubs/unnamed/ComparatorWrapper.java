package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/** Stand-in for Guava's ComparatorOrdering (package-private): an ExtendedComparator over a plain Comparator. */
public final class ComparatorWrapper<T> extends ExtendedComparator<T> implements Serializable {
    /**
     * Equality here is by identity, unlike Guava's ComparatorOrdering, which compares the wrapped
     * comparators.
     */
    public final Comparator<T> comparator;

    public ComparatorWrapper(Comparator<T> comparator) {
        if (comparator == null) {
            throw new NullPointerException();
        }
        this.comparator = comparator;
    }

    @Override
    public int compare(T left, T right) {
        return comparator.compare(left, right);
    }
}
