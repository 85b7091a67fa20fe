package unnamed;

import com.google.common.base.Preconditions;

/** Stand-in for Guava's CollectPreconditions/Hashing helpers that the map residue calls under this name. */
public final class Checks {
    private Checks() {
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** n must lie between 0 and max. */
    public static int checkSize(int n, int max) {
        return Preconditions.checkPositionIndex(n, max);
    }

    public static int smear(int hashCode) {
        return HashUtils.smear(hashCode);
    }
}
