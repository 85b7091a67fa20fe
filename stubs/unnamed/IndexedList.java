package unnamed;

import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Stand-in for Guava's ImmutableList as SubListView extends it: an immutable list that may share
 * a backing array from startIndex() to endIndex(), whose sub-lists are views.
 */
public abstract class IndexedList<E> extends BaseImmutableList<E> {
    public int startIndex() {
        throw new UnsupportedOperationException();
    }

    public int endIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getArrayOffset() {
        return startIndex();
    }

    @Override
    public int getLength() {
        return endIndex();
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return subListSlice(fromIndex, toIndex);
    }

    /** A view of this list from fromIndex to toIndex. */
    public IndexedList<E> subListSlice(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        if (toIndex - fromIndex == size()) {
            return this;
        }
        // Guava returns an empty list for a zero-length range; this stub still gives a view.
        return new SubListView(this, fromIndex, toIndex - fromIndex);
    }
}
