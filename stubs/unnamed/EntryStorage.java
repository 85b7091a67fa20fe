package unnamed;

/**
 * Stand-in for the storage of Guava's RegularImmutableMap as its entry list reads it: keys and
 * values alternate in elements, size entries in all.
 */
public class EntryStorage {
    public final Object[] elements;
    public final int size;

    public EntryStorage(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }
}
