package unnamed;

/**
 * Stand-in for Guava's ImmutableList as ImmutableEntryList extends it; isImmutable() is the name
 * its residue gives isPartialView().
 */
public abstract class AbstractImmutableList<E> extends BaseImmutableList<E> {
    public abstract boolean isImmutable();

    @Override
    public boolean isPartialView() {
        return isImmutable();
    }
}
