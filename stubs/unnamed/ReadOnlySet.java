package unnamed;

/**
 * Stand-in for Guava's ImmutableSet under the name SingletonImmutableSet's residue gives it: a
 * FrozenSet whose iterator is singletonIterator().
 */
public abstract class ReadOnlySet<E> extends FrozenSet<E> {
    public abstract ReadOnlyIterator<E> singletonIterator();

    @Override
    public ReadOnlyIterator<E> unmodifiableIterator() {
        return singletonIterator();
    }
}
