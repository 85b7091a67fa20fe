package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in for Guava's ImmutableCollection.ArrayBasedBuilder as HashedSetBuilder extends it
 * (package-private in the served Guava): elements gathered in a growing array.
 */
public abstract class ArrayBasedBuilder<E> extends CollectionBuilder<E> {
    public Object[] contents;
    public int size;
    public boolean forceCopy;

    public ArrayBasedBuilder(int initialCapacity) {
        DimenUtils.checkNonnegative(initialCapacity, "initialCapacity");
        this.contents = new Object[initialCapacity];
        this.size = 0;
    }

    /** Puts the element at the end of the array, growing or copying it first where needed. */
    public void append(E element) {
        Objects.requireNonNull(element);
        int newSize = size + 1;
        if (contents.length < newSize) {
            contents = Arrays.copyOf(contents, ImmutableCollection.Builder.expandedCapacity(contents.length, newSize));
            forceCopy = false;
        } else if (forceCopy) {
            contents = contents.clone();
            forceCopy = false;
        }
        contents[size++] = element;
    }

    @Override
    public CollectionBuilder<E> add(E element) {
        append(element);
        return this;
    }
}
