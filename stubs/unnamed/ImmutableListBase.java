package unnamed;

/**
 * Stand-in for Guava's ImmutableList as ArrayBackedList extends it: an immutable list that may
 * share a backing array, from getOffset() to getEnd().
 */
public abstract class ImmutableListBase<E> extends BaseImmutableList<E> {
    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    public int getEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getArrayOffset() {
        return getOffset();
    }

    @Override
    public int getLength() {
        return getEnd();
    }
}
