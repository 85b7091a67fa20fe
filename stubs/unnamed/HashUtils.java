package unnamed;

/** Stand-in for Guava's collect.Hashing.smear (package-private): spreads hash bits for power-of-two tables. */
public final class HashUtils {
    private static final int C1 = 0xcc9e2d51;
    private static final int C2 = 0x1b873593;

    private HashUtils() {
    }

    public static int smear(int hashCode) {
        return C2 * Integer.rotateLeft(hashCode * C1, 15);
    }
}
