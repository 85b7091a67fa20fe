package unnamed;

import java.util.NoSuchElementException;

/**
 * Stand-in for Guava's Iterators.singletonIterator (served, but as Guava's UnmodifiableIterator, not the
 * residue's ReadOnlyIterator): gives its one element, then ends.
 */
public final class SingleElementIterator<E> extends ReadOnlyIterator<E> {
    private final E element;
    private boolean done;

    public SingleElementIterator(E element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public E next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
