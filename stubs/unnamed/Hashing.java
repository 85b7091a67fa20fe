package unnamed;

/** Stand-in for Guava's collect.Hashing (package-private): the table size for n entries. */
public final class Hashing {
    private Hashing() {
    }

    public static int tableSize(int n) {
        return FrozenSet.tableSize(n);
    }
}
