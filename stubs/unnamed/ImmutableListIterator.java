package unnamed;

import java.util.ListIterator;

/** Stand-in for Guava's UnmodifiableListIterator: a list iterator whose set and add always throw. */
public abstract class ImmutableListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
