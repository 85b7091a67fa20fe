package unnamed;

/**
 * Stand-in for Guava's ImmutableMap as RegularImmutableMap extends it (the served class's
 * constructor is package-private): a read-only map answering get and size.
 */
public abstract class ImmutableMap<K, V> {
    public abstract V get(Object key);

    public abstract int size();
}
