package unnamed;

/** Stand-in for Guava's ImmutableCollection.Builder as HashedSetBuilder extends it: adds elements one by one. */
public abstract class CollectionBuilder<E> {
    public abstract CollectionBuilder<E> add(E element);

    public CollectionBuilder<E> addAll(Iterable<? extends E> elements) {
        for (E element : elements) {
            add(element);
        }
        return this;
    }
}
