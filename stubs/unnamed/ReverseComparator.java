/*
 * Reverses forwardOrder by swapping each comparison's arguments.
 */
package unnamed;

import java.io.Serializable;

/** Stand-in for Guava's ReverseOrdering (package-private): the given ordering, reversed. */
public final class ReverseComparator<T> extends ExtendedComparator<T> implements Serializable {
    public final ExtendedComparator<? super T> forwardOrder;

    public ReverseComparator(ExtendedComparator<? super T> forwardOrder) {
        if (forwardOrder == null) {
            throw new NullPointerException();
        }
        this.forwardOrder = forwardOrder;
    }

    @Override
    public int compare(T left, T right) {
        return forwardOrder.compare(right, left);
    }
}
